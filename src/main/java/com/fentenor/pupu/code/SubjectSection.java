/*
 * AutoValue pair that joins a Subject with a Section, under the JSON keys "subject" and "section".
 * Its adapter comes from typeAdapter, which AppTypeAdapterFactory calls.
 */
package com.fentenor.pupu.code;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SubjectSection {

    @SerializedName("subject")
    public abstract Subject getSubject();

    @SerializedName("section")
    public abstract Section getSection();

    public static TypeAdapter<SubjectSection> typeAdapter(Gson gson) {
        return new AutoValueSubjectSection.SubjectSectionTypeAdapter(gson);
    }

}
