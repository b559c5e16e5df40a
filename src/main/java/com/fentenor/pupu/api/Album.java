package com.fentenor.pupu.api;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One album of the card calendar: its number in the 20-day cycle, its name and the URLs of its
 * avatar images.
 */
@AutoValue
public abstract class Album {

    @SerializedName("number")
    public abstract int getNumber();

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("intros")
    public abstract List<String> getIntros();

    public int getId() {
        return getNumber();
    }

    public List<String> getAvatarUrls() {
        return getIntros();
    }

    public static TypeAdapter<Album> typeAdapter(Gson gson) {
        return new AlbumInfo.AlbumTypeAdapter(gson);
    }
}
