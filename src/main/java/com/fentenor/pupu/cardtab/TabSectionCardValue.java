/*
 * Converts TabBriefCard to and from JSON: type, tab_style and title, plus a nested ThemeBrief
 * under "data". The constructor resolves one adapter per field from the given Gson, and the
 * ThemeBrief one handles the nested object by itself. read accepts keys in any order and returns a
 * TabSectionCardValue, and write always produces type, tab_style, title, data.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class TabSectionCardValue extends AbstractPostFlow {
    TabSectionCardValue(int type, int tab_style, String title, TabBriefCard.ThemeBrief data) {
        super(type, tab_style, title, data);
    }

    /**
     * Declared for the abstract TabBriefCard; write uses only the getters, so any implementation
     * serializes.
     */
    public static final class TabSectionCardAdapter extends TypeAdapter<TabBriefCard> {
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<Integer> tab_styleAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<TabBriefCard.ThemeBrief> dataAdapter;
        public TabSectionCardAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(Integer.class);
            this.tab_styleAdapter = gson.getAdapter(Integer.class);
            this.titleAdapter = gson.getAdapter(String.class);
            // The brief is parsed by whatever adapter this Gson holds for ThemeBrief, resolved
            // once here.
            this.dataAdapter = gson.getAdapter(TabBriefCard.ThemeBrief.class);
        }
        @Override
        public TabBriefCard read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Starting values kept for missing keys: {"title":"t"} gives type 0, tab_style 0 and
            // data null.
            int type = 0;
            int tab_style = 0;
            String title = null;
            TabBriefCard.ThemeBrief data = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // Null values are consumed and ignored, so the defaults stand and the Integer
                // unboxing below never sees null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
                      // A repeated key overwrites, so the last occurrence wins.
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
                    case "data": {
                      // The nested read consumes the full "data" object before the loop moves to
                      // the next name.
                      data = dataAdapter.read(reader);
                      continue;
                    }
                    default: {
                      // Other keys are consumed with their entire value so the reader stays
                      // aligned.
                      reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // data stays null if "data" was absent or null.
            return new TabSectionCardValue(type, tab_style, title, data);
        }
        @Override
        public void write(JsonWriter writer, TabBriefCard object) throws IOException {
            // A null card becomes JSON null, which read maps back to null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("type");
            typeAdapter.write(writer, Integer.valueOf(object.getType()));
            writer.name("tab_style");
            tab_styleAdapter.write(writer, Integer.valueOf(object.getTabStyle()));
            writer.name("title");
            titleAdapter.write(writer, object.getTitle());
            writer.name("data");
            // getData() is passed to the nested adapter unchanged, null included.
            dataAdapter.write(writer, object.getData());
            writer.endObject();
        }
    }
}
