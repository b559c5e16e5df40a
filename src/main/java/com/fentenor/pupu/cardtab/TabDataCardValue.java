/*
 * Converts TabDataCard to and from JSON: three scalar fields plus a nested "data" object. At
 * construction the adapter asks the given Gson for its Integer, String and TabDataContent
 * adapters. read collects fields in any order and builds a TabDataCardValue, and write emits type,
 * tab_style, title and data in that order. The nested object is parsed wholly by the
 * TabDataContent adapter, and this class never looks inside it.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class TabDataCardValue extends AbstractSalonFlow {
    TabDataCardValue(int type, int tab_style, String title, TabDataCard.TabDataContent data) {
        super(type, tab_style, title, data);
    }

    /**
     * Typed on the abstract TabDataCard, so write needs only the four getters.
     */
    public static final class TabDataCardAdapter extends TypeAdapter<TabDataCard> {
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<Integer> tab_styleAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<TabDataCard.TabDataContent> dataAdapter;
        public TabDataCardAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(Integer.class);
            this.tab_styleAdapter = gson.getAdapter(Integer.class);
            this.titleAdapter = gson.getAdapter(String.class);
            // Looked up once per adapter instance; this is whatever adapter this Gson maps
            // TabDataContent to.
            this.dataAdapter = gson.getAdapter(TabDataCard.TabDataContent.class);
        }
        @Override
        public TabDataCard read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Defaults for absent keys: {"type":3} gives type 3, tab_style 0, title null and data
            // null.
            int type = 0;
            int tab_style = 0;
            String title = null;
            TabDataCard.TabDataContent data = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value leaves the default in place and keeps the intValue() unboxing below
                // away from null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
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
                    // The nested adapter consumes the whole "data" value, leaving the reader at
                    // the next name.
                    case "data": {
                      data = dataAdapter.read(reader);
                      continue;
                    }
                    // Unknown keys are skipped along with their whole value.
                    default: {
                      reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // data is null here when "data" was absent or null.
            return new TabDataCardValue(type, tab_style, title, data);
        }
        @Override
        public void write(JsonWriter writer, TabDataCard object) throws IOException {
            // A null card is written as JSON null; read turns that back into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Names are written in a fixed order, whatever order they arrived in when read.
            writer.beginObject();
            writer.name("type");
            typeAdapter.write(writer, Integer.valueOf(object.getType()));
            writer.name("tab_style");
            tab_styleAdapter.write(writer, Integer.valueOf(object.getTabStyle()));
            writer.name("title");
            titleAdapter.write(writer, object.getTitle());
            // A null data is handed to the data adapter as it is.
            writer.name("data");
            dataAdapter.write(writer, object.getData());
            writer.endObject();
        }
    }
}
