/*
 * Immutable pairing of a Subject and a Section. Both are required at construction, and equals,
 * hashCode and toString are built from the two parts.
 */
package com.fentenor.pupu.code;

import com.google.gson.annotations.SerializedName;

abstract class Salon extends SubjectSection {
    private final Subject subject;
    private final Section section;

    Salon(Subject subject, Section section) {
        // Each part is checked separately in parameter order, so a null subject is reported before
        // the section is examined.
        if (subject == null) {
            throw new NullPointerException("Null subject");
        }
        this.subject = subject;
        if (section == null) {
            throw new NullPointerException("Null section");
        }
        this.section = section;
    }

    @SerializedName("section")
    @Override
    public Section getSection() {
        return section;
    }

    @SerializedName("subject")
    @Override
    public Subject getSubject() {
        return subject;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SubjectSection implementation compares equal when both of its parts are equal by
        // their own equals.
        if (o instanceof SubjectSection) {
            SubjectSection that = (SubjectSection) o;
            return subject.equals(that.getSubject()) && section.equals(that.getSection());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The subject hash is seeded with a constant and multiplied by a prime before the section
        // hash is XORed in, so swapping two different parts usually changes the result.
        return (subject.hashCode() ^ 0xf4243) * 1000003 ^ section.hashCode();
    }

    @Override
    public String toString() {
        return "Salon{subject=" + subject + ", section=" + section + "}";
    }
}
