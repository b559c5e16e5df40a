/*
 * Declares a single photo URL accessor under the JSON name photo_url. It hands Gson a
 * CardTypeAdapter, which reads and writes CardAutoValue instances.
 */
package com.fentenor.pupu.m0.texts;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TagList {
    @SerializedName("photo_url")
    public abstract String photoUrl();

    public static TypeAdapter<TagList> typeAdapter(Gson gson) {
        return new CardAutoValue.CardTypeAdapter(gson);
    }
}
