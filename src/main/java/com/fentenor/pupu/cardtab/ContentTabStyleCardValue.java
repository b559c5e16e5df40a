/*
 * Converts ContentTabStyleCard to and from JSON with Gson's streaming API. The constructor looks
 * up the Integer and String adapters once and keeps them for every read and write. read takes the
 * keys in any order, fills locals that start at defaults, and builds a ContentTabStyleCardValue at
 * the end of the object. write emits type, tab_style and title in that fixed order.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class ContentTabStyleCardValue extends AbstractFunFlow {
    ContentTabStyleCardValue(int type, int tab_style, String title) {
        super(type, tab_style, title);
    }

    /**
     * Typed on the abstract ContentTabStyleCard, so write relies only on the interface getters and
     * accepts any implementation.
     */
    public static final class ContentTabStyleCardAdapter extends TypeAdapter<ContentTabStyleCard> {
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<Integer> tab_styleAdapter;
        private final TypeAdapter<String> titleAdapter;
        public ContentTabStyleCardAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(Integer.class);
            this.tab_styleAdapter = gson.getAdapter(Integer.class);
            this.titleAdapter = gson.getAdapter(String.class);
        }
        @Override
        public ContentTabStyleCard read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Values used for absent or null keys: {} yields type 0, tab_style 0 and a null title.
            int type = 0;
            int tab_style = 0;
            String title = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Skips JSON null before the switch so the field stays at its default and
                // intValue() below never runs on a null Integer.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
                      // Plain reassignment, so a duplicate "type" key leaves the last value.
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
                    // Any other key is consumed with its full value, nested structures included,
                    // keeping the reader in step.
                    default: {
                      reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Built only after endObject, once every key of the object has been seen.
            return new ContentTabStyleCardValue(type, tab_style, title);
        }
        @Override
        public void write(JsonWriter writer, ContentTabStyleCard object) throws IOException {
            // Null maps to JSON null, the inverse of the null check at the start of read.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // All three names are written every time, even when a value is at its default.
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
