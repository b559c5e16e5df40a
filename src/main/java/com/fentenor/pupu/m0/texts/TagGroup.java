/*
 * Declares the ten step strings as abstract accessors whose JSON names are given by
 * SerializedName. AbstractTexts implements them, and TextsAutoValue is the concrete class built
 * from JSON.
 */
package com.fentenor.pupu.m0.texts;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TagGroup {
    @SerializedName("step_1_01")
    public abstract String step1_01();
    @SerializedName("step_1_02")
    public abstract String step1_02();
    @SerializedName("step_2_01")
    public abstract String step2_01();
    @SerializedName("step_3_01")
    public abstract String step3_01();
    @SerializedName("step_4_01")
    public abstract String step4_01();
    @SerializedName("step_5_01")
    public abstract String step5_01();
    @SerializedName("step_6_01")
    public abstract String step6_01();
    @SerializedName("step_7_01")
    public abstract String step7_01();
    @SerializedName("step_8_01")
    public abstract String step8_01();
    /**
     * This JSON name puts "new" before the step number, unlike the accessor name.
     */
    @SerializedName("step_new_8_01")
    public abstract String newStep8_01();

    /**
     * Returns a new TextsTypeAdapter on each call, using the given Gson to look up its String
     * adapters.
     */
    public static TypeAdapter<TagGroup> typeAdapter(Gson gson) {
        return new TextsAutoValue.TextsTypeAdapter(gson);
    }
}
