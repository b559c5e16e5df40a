package com.fentenor.pupu.code;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A city of the weather radio, as listed in json/city2.json. A city found by location
 * (SearchLocationItem) has a region and a country but no pinyin.
 */
@AutoValue
public abstract class City implements Parcelable {

    @SerializedName("city_id")
    public abstract int getId();

    @SerializedName("city_name")
    public abstract String getName();

    /** Full pinyin of the name, used to match a search. */
    public String getPinyin() {
        return null;
    }

    /** Pinyin initials of the name. */
    public String getShortPinyin() {
        return null;
    }

    public String getRegion() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public static TypeAdapter<City> typeAdapter(Gson gson) {
        return new CityValue.CityTypeAdapter(gson);
    }
}
