/*
 * Holds a single non-null Section and derives equality, hashing and toString from it alone, so two
 * wrappers are equal exactly when their sections are equal.
 */
package com.fentenor.pupu.m0.packages;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.code.Section;

/** Immutable base object for {@code SectionWrapper}. */
abstract class SectionBase extends SectionWrapper {
    private final Section section;

    SectionBase(Section salonSection) {
        if (salonSection == null) {
            throw new NullPointerException("Null salonSection");
        }
        this.section = salonSection;
    }

    @Override
    @SerializedName("section")
    public Section getSection() {
        return section;
    }

    @Override
    public String toString() {
        return "Data{"
                + "salonSection=" + section
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SectionWrapper, not only this class, comparing through getSection.
        if (o instanceof SectionWrapper) {
            SectionWrapper that = (SectionWrapper) o;
            return (this.section.equals(that.getSection()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-then-xor step as SubjectCardsBase: (1 * 1000003) ^
        // section.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.section.hashCode();
        return h;
    }

}
