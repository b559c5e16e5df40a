/*
 * AutoValue-annotated description of a sound with three string properties serialised under the
 * keys m_name, m_description and m_res.
 */
package com.fentenor.pupu.code;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SoundInfo {
    /**
     * Gson obtains the JSON adapter for this type from AutoValueResource.ResourceTypeAdapter
     * through this factory.
     */
    public static TypeAdapter<SoundInfo> typeAdapter(Gson gson) {
        return new AutoValueResource.ResourceTypeAdapter(gson);
    }

    @SerializedName("m_name")
    public abstract String getName();

    @SerializedName("m_description")
    public abstract String getDescription();

    @SerializedName("m_res")
    public abstract String getRes();
}
