/*
 * Stores the ten step strings of a TagGroup as an immutable value and supplies its accessors,
 * equality, hashing and text form. The constructor rejects any null, so every accessor returns a
 * non-null string. That lets equals, hashCode and toString call methods on the fields without
 * checks. TextsAutoValue subclasses it, and TextsTypeAdapter.read creates such instances from
 * JSON.
 */
package com.fentenor.pupu.m0.texts;

import com.google.gson.annotations.SerializedName;

abstract class AbstractTexts extends TagGroup {
    private final String step1_01;
    private final String step1_02;
    private final String step2_01;
    private final String step3_01;
    private final String step4_01;
    private final String step5_01;
    private final String step6_01;
    private final String step7_01;
    private final String step8_01;
    private final String newStep8_01;

    /**
     * Checks run in parameter order, and the first null throws NullPointerException naming that
     * value. For example, a null step4_01 with the earlier ones set gives "Null step_4_01", and no
     * object is returned.
     */
    AbstractTexts(String step1_01, String step1_02, String step2_01, String step3_01, String step4_01,
                  String step5_01, String step6_01, String step7_01, String step8_01, String newStep8_01) {
        if (step1_01 == null) {
            throw new NullPointerException("Null step_1_01");
        }
        this.step1_01 = step1_01;
        if (step1_02 == null) {
            throw new NullPointerException("Null step_1_02");
        }
        this.step1_02 = step1_02;
        if (step2_01 == null) {
            throw new NullPointerException("Null step_2_01");
        }
        this.step2_01 = step2_01;
        if (step3_01 == null) {
            throw new NullPointerException("Null step_3_01");
        }
        this.step3_01 = step3_01;
        if (step4_01 == null) {
            throw new NullPointerException("Null step_4_01");
        }
        this.step4_01 = step4_01;
        if (step5_01 == null) {
            throw new NullPointerException("Null step_5_01");
        }
        this.step5_01 = step5_01;
        if (step6_01 == null) {
            throw new NullPointerException("Null step_6_01");
        }
        this.step6_01 = step6_01;
        if (step7_01 == null) {
            throw new NullPointerException("Null step_7_01");
        }
        this.step7_01 = step7_01;
        if (step8_01 == null) {
            throw new NullPointerException("Null step_8_01");
        }
        this.step8_01 = step8_01;
        if (newStep8_01 == null) {
            throw new NullPointerException("Null newStep_8_01");
        }
        this.newStep8_01 = newStep8_01;
    }

    /**
     * Each accessor returns its field as set by the constructor. The SerializedName names match
     * the member names TextsTypeAdapter reads and writes.
     */
    @Override
    @SerializedName("step_1_01")
    public String step1_01() {
        return step1_01;
    }

    @Override
    @SerializedName("step_1_02")
    public String step1_02() {
        return step1_02;
    }

    @Override
    @SerializedName("step_2_01")
    public String step2_01() {
        return step2_01;
    }

    @Override
    @SerializedName("step_3_01")
    public String step3_01() {
        return step3_01;
    }

    @Override
    @SerializedName("step_4_01")
    public String step4_01() {
        return step4_01;
    }

    @Override
    @SerializedName("step_5_01")
    public String step5_01() {
        return step5_01;
    }

    @Override
    @SerializedName("step_6_01")
    public String step6_01() {
        return step6_01;
    }

    @Override
    @SerializedName("step_7_01")
    public String step7_01() {
        return step7_01;
    }

    @Override
    @SerializedName("step_8_01")
    public String step8_01() {
        return step8_01;
    }

    @Override
    @SerializedName("step_new_8_01")
    public String newStep8_01() {
        return newStep8_01;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TagGroup, not only this class, and compares all ten values pairwise. A null
        // from the other side's accessor makes String.equals return false.
        if (o instanceof TagGroup) {
            TagGroup that = (TagGroup) o;
            return step1_01.equals(that.step1_01()) && step1_02.equals(that.step1_02())
                    && step2_01.equals(that.step2_01()) && step3_01.equals(that.step3_01())
                    && step4_01.equals(that.step4_01()) && step5_01.equals(that.step5_01())
                    && step6_01.equals(that.step6_01()) && step7_01.equals(that.step7_01())
                    && step8_01.equals(that.step8_01()) && newStep8_01.equals(that.newStep8_01());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the ten hashes in field order as h = (h * 1000003) ^ next, seeded with step1_01's
        // hash XOR 0xf4243, which equals 1000003; int overflow simply wraps. For example, a
        // step1_01 of "a" (hash 97) gives a seed of 97 ^ 1000003 = 999970. Order matters, so
        // swapping two values usually changes the result.
        return (((((((((step1_01.hashCode() ^ 0xf4243) * 1000003 ^ step1_02.hashCode()) * 1000003
                ^ step2_01.hashCode()) * 1000003 ^ step3_01.hashCode()) * 1000003 ^ step4_01.hashCode()) * 1000003
                ^ step5_01.hashCode()) * 1000003 ^ step6_01.hashCode()) * 1000003 ^ step7_01.hashCode()) * 1000003
                ^ step8_01.hashCode()) * 1000003 ^ newStep8_01.hashCode();
    }

    @Override
    public String toString() {
        // Lists all ten values under JSON-style names, except the last, which is labelled
        // newStep_8_01 rather than step_new_8_01.
        return "Texts{step_1_01=" + step1_01 + ", step_1_02=" + step1_02 + ", step_2_01=" + step2_01
                + ", step_3_01=" + step3_01 + ", step_4_01=" + step4_01 + ", step_5_01=" + step5_01
                + ", step_6_01=" + step6_01 + ", step_7_01=" + step7_01 + ", step_8_01=" + step8_01
                + ", newStep_8_01=" + newStep8_01 + "}";
    }

}
