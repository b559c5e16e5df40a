/*
 * Reads and writes the content object held under a tab card's "data" key, an object with a single
 * "section" field. The adapter fetches Gson's Section adapter once and leaves the nested value
 * entirely to it. read returns a SectionValue, while write accepts any TabDataContent and uses
 * only getSection().
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fentenor.pupu.code.Section;
import java.io.IOException;

final class SectionValue extends SalonSectionData {
    SectionValue(Section section) {
        super(section);
    }

    /**
     * Typed on TabDataContent, which is the type TabDataContent.typeAdapter hands out.
     */
    public static final class SectionAdapter extends TypeAdapter<TabDataCard.TabDataContent> {
        private final TypeAdapter<Section> sectionAdapter;
        public SectionAdapter(Gson gson) {
            this.sectionAdapter = gson.getAdapter(Section.class);
        }
        @Override
        public TabDataCard.TabDataContent read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Stays null when "section" is missing or null; SalonSectionData then refuses it, as
            // every salon tab reads its section.
            Section section = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null "section" is consumed here and section keeps its initial value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // A later "section" key replaces an earlier one.
                switch (_name) {
                    case "section": {
                      section = sectionAdapter.read(reader);
                      continue;
                    }
                    // Keys other than "section" are skipped with their entire value.
                    default: {
                      reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Constructed with whatever section holds, null included; this method does no check of
            // its own.
            return new SectionValue(section);
        }
        @Override
        public void write(JsonWriter writer, TabDataCard.TabDataContent object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("section");
            // getSection() goes to the Section adapter unchanged, so a null section reaches it as
            // null.
            sectionAdapter.write(writer, object.getSection());
            writer.endObject();
        }
    }
}
