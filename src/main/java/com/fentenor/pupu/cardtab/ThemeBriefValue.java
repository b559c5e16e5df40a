/*
 * Converts TabBriefCard.ThemeBrief to and from a JSON object with theme_style, title, relate_pg_id
 * and brief. The constructor fetches Integer, String and Long adapters from the given Gson and
 * keeps them. read fills locals in whatever key order the input uses and then builds a
 * ThemeBriefValue, and write emits the keys in the order theme_style, title, relate_pg_id, brief.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class ThemeBriefValue extends PostFlowDataImpl {
    /**
     * Arguments run theme_style, title, relate_pg_id, brief, an order that differs from the
     * getters in ThemeBrief, so a caller must follow this order.
     */
    ThemeBriefValue(int theme_style, String title, long relate_pg_id, String brief) {
        super(theme_style, title, relate_pg_id, brief);
    }

    /**
     * Typed on the abstract ThemeBrief, so write depends only on its four getters.
     */
    public static final class ThemeBriefAdapter extends TypeAdapter<TabBriefCard.ThemeBrief> {
        private final TypeAdapter<Integer> theme_styleAdapter;
        private final TypeAdapter<String> titleAdapter;
        /**
         * A Long adapter, so ids beyond int range are read and written without truncation.
         */
        private final TypeAdapter<Long> relate_pg_idAdapter;
        private final TypeAdapter<String> briefAdapter;
        public ThemeBriefAdapter(Gson gson) {
            this.theme_styleAdapter = gson.getAdapter(Integer.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.relate_pg_idAdapter = gson.getAdapter(Long.class);
            this.briefAdapter = gson.getAdapter(String.class);
        }
        @Override
        public TabBriefCard.ThemeBrief read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Defaults for absent or null keys: {"brief":"b"} gives theme_style 0, title null,
            // relate_pg_id 0 and brief "b".
            int theme_style = 0;
            String title = null;
            long relate_pg_id = 0;
            String brief = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null is consumed and skipped, so intValue() and longValue() below never run on
                // null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "theme_style": {
                      theme_style = theme_styleAdapter.read(reader).intValue();
                      continue;
                    }
                    case "title": {
                      title = titleAdapter.read(reader);
                      continue;
                    }
                    case "relate_pg_id": {
                      // longValue() keeps the full 64-bit value; a number Gson's Long adapter
                      // cannot parse as a long makes the read fail.
                      relate_pg_id = relate_pg_idAdapter.read(reader).longValue();
                      continue;
                    }
                    case "brief": {
                      brief = briefAdapter.read(reader);
                      continue;
                    }
                    default: {
                      // Unrecognized keys are skipped along with their full value.
                      reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Strings may still be null here if their keys were missing or null.
            return new ThemeBriefValue(theme_style, title, relate_pg_id, brief);
        }
        @Override
        public void write(JsonWriter writer, TabBriefCard.ThemeBrief object) throws IOException {
            // A null brief is written as JSON null, which read turns back into null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // All four names are written every time, numeric defaults included.
            writer.name("theme_style");
            theme_styleAdapter.write(writer, Integer.valueOf(object.getThemeStyle()));
            writer.name("title");
            titleAdapter.write(writer, object.getTitle());
            writer.name("relate_pg_id");
            // Boxed to Long so the value goes through the same adapter that read uses.
            relate_pg_idAdapter.write(writer, Long.valueOf(object.getRelatePgId()));
            writer.name("brief");
            briefAdapter.write(writer, object.getBrief());
            writer.endObject();
        }
    }
}
