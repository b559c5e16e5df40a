/*
 * Concrete SectionWrapper plus its Gson TypeAdapter, which maps a wrapper to a JSON object with
 * one "section" key. Reading hands the section value to Gson's own Section adapter and builds a
 * SectionValue from it. Writing emits the same one-key shape, so a written value reads back to an
 * equal one.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.code.Section;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

/** AutoValue implementation of {@code SectionWrapper}. */
final class SectionValue extends SectionBase {

    SectionValue(Section salonSection) {
        super(salonSection);
    }

    /** TypeAdapter for serialize or de-serialize. */
    public static final class SectionTypeAdapter extends com.google.gson.TypeAdapter<SectionWrapper> {
        /**
         * Taken once from the Gson instance passed in, so reads and writes follow that instance's
         * Section mapping.
         */
        private final com.google.gson.TypeAdapter<Section> sectionAdapter;

        public SectionTypeAdapter(Gson gson) {
            this.sectionAdapter = gson.getAdapter(Section.class);
        }

        @Override
        public SectionWrapper read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            Section salonSection = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null field value is consumed and otherwise ignored, leaving salonSection
                // unset.
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.nextNull();
                } else if ("section".equals(name)) {
                    salonSection = this.sectionAdapter.read(reader);
                } else {
                    // Unknown keys are skipped whole, so extra fields in the object do not break
                    // parsing.
                    reader.skipValue();
                }
            }
            reader.endObject();
            // If "section" was absent or null, salonSection is still null here and the SectionBase
            // constructor throws NullPointerException.
            return new SectionValue(salonSection);
        }

        @Override
        public void write(JsonWriter writer, SectionWrapper value) throws java.io.IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("section");
            this.sectionAdapter.write(writer, value.getSection());
            writer.endObject();
        }
    }
}
