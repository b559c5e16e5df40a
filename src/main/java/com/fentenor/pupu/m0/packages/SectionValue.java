package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.code.Section;

import d.b.b.f_2;
import d.b.b.z.c_2;

/** AutoValue implementation of {@code SectionWrapper}. */
final class SectionValue extends SectionBase {

    SectionValue(Section salonSection) {
        super(salonSection);
    }

    /** TypeAdapter for serialize or de-serialize. */
    public static final class SectionTypeAdapter extends d.b.b.v<SectionWrapper> {
        private final d.b.b.v<Section> sectionAdapter;

        public SectionTypeAdapter(f_2 gson) {
            this.sectionAdapter = gson.m(Section.class);
        }

        /**
         * A NULL value is consumed and read as null rather than an instance.
         */
        @Override
        public SectionWrapper b(d.b.b.z.a_2 reader) {
            if (reader.g0() == d.b.b.z.b_2.NULL) {
                reader.c0();
                return null;
            }
            reader.h();
            Section salonSection = null;
            while (reader.D()) {
                String name = reader.a0();
                // A NULL field value is skipped, leaving salonSection null.
                if (reader.g0() == d.b.b.z.b_2.NULL) {
                    reader.c0();
                } else if ("section".equals(name)) {
                    salonSection = this.sectionAdapter.b(reader);
                } else {
                    // Keys other than "section" are skipped; a repeated "section" keeps the last
                    // value.
                    reader.q0();
                }
            }
            reader.r();
            // Throws NullPointerException when "section" was missing or NULL.
            return new SectionValue(salonSection);
        }

        @Override
        public void d(c_2 writer, SectionWrapper value) {
            // A null wrapper is written as NULL; otherwise the output holds only the "section"
            // key.
            if (value == null) {
                writer.O();
                return;
            }
            writer.k();
            writer.G("section");
            this.sectionAdapter.d(writer, value.getSection());
            writer.r();
        }
    }
}
