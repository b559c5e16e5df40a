/*
 * AutoValue value type for the data object that holds one section under the section JSON key;
 * typeAdapter gives Gson a SectionValue.SectionTypeAdapter to read and write it, since the class
 * itself is abstract.
 */
package com.fentenor.pupu.m0.packages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.code.Section;

@AutoValue
public abstract class SectionWrapper {

    @SerializedName("section")
    public abstract Section getSection();

    public static TypeAdapter<SectionWrapper> typeAdapter(Gson gson) {

        return new SectionValue.SectionTypeAdapter(gson);
    }

}
