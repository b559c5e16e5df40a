/*
 * AutoValue-annotated ContentItem that adds an extras object, with a nested extras type holding a
 * photo detail URL. Each type exposes a static typeAdapter factory that Gson can call to get its
 * JSON adapter.
 */
package com.fentenor.pupu.code;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Solarterm implements ContentItem {
    /**
     * Gson serialisation of Solarterm goes through AutoValueAuthor.AuthorTypeAdapter, built with
     * the given Gson.
     */
    public static TypeAdapter<Solarterm> typeAdapter(Gson gson) {
        return new AutoValueAuthor.AuthorTypeAdapter(gson);
    }

    @SerializedName("extras")
    public abstract SolartermExtras getExtras();

    @AutoValue
    public abstract static class SolartermExtras {
        /**
         * The nested extras type gets its adapter from
         * AutoValuePhotoDetail.PhotoDetailTypeAdapter.
         */
        public static TypeAdapter<SolartermExtras> typeAdapter(Gson gson) {
            return new AutoValuePhotoDetail.PhotoDetailTypeAdapter(gson);
        }

        @SerializedName("photo_detail_url")
        public abstract String getPhotoDetailUrl();
    }
}
