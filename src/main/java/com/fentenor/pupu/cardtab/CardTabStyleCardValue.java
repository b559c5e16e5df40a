/*
 * Converts CardTabStyleCard to and from JSON with Gson's streaming API. The adapter asks the given
 * Gson for its Integer and String adapters once, at construction, and reuses them on every call.
 * read accepts the three keys in any order and builds a CardTabStyleCardValue, while write always
 * emits them in the order type, tab_style, title.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class CardTabStyleCardValue extends AbstractSubscribeFlow {
    CardTabStyleCardValue(int type, int tab_style, String title) {
        super(type, tab_style, title);
    }

    /**
     * Declared for the abstract CardTabStyleCard, so write takes any implementation and uses only
     * its three getters.
     */
    public static final class CardTabStyleCardAdapter extends TypeAdapter<CardTabStyleCard> {
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<Integer> tab_styleAdapter;
        private final TypeAdapter<String> titleAdapter;
        public CardTabStyleCardAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(Integer.class);
            this.tab_styleAdapter = gson.getAdapter(Integer.class);
            this.titleAdapter = gson.getAdapter(String.class);
        }
        @Override
        public CardTabStyleCard read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Defaults kept when a key is absent or null: {"title":"a"} yields type 0, tab_style
            // 0, title "a".
            int type = 0;
            int tab_style = 0;
            String title = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // JSON null is consumed and skipped, so the field keeps its default; without this
                // the Integer adapter would hand back null and the intValue() calls below would
                // throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
                      // Each case only reassigns, so if a key appears twice the later value wins.
                      type = typeAdapter.read(reader).intValue();
                      continue;
                    }
                    case "tab_style": {
                      tab_style = tab_styleAdapter.read(reader).intValue();
                      continue;
                    }
                    case "title": {
                      title = titleAdapter.read(reader);
                      continue;
                    }
                    // Unknown keys are skipped along with their whole value, nested objects and
                    // arrays included, so added fields do not break parsing.
                    default: {
                      reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Returns the package-private value class under its public abstract type.
            return new CardTabStyleCardValue(type, tab_style, title);
        }
        @Override
        public void write(JsonWriter writer, CardTabStyleCard object) throws IOException {
            // A null card is written as JSON null, which read turns back into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Every field is written, defaults included; a null title goes to the String adapter,
            // and whether its name is kept depends on the writer's serializeNulls setting.
            writer.beginObject();
            writer.name("type");
            typeAdapter.write(writer, Integer.valueOf(object.getType()));
            writer.name("tab_style");
            tab_styleAdapter.write(writer, Integer.valueOf(object.getTabStyle()));
            writer.name("title");
            titleAdapter.write(writer, object.getTitle());
            writer.endObject();
        }
    }
}
