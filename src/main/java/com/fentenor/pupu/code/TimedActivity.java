/*
 * AutoValue model of a timed activity with eight JSON-mapped properties, from id and stars to
 * remainingTime. It implements Parcelable, and ParcelableTimedActivity supplies the parcel writing
 * and reading. typeAdapter returns the Gson adapter that AppTypeAdapterFactory uses.
 */
package com.fentenor.pupu.code;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TimedActivity implements Parcelable{

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("stars")
    public abstract int getStars();

    @SerializedName("url")
    public abstract String getUrl();

    @SerializedName("detail_url")
    public abstract String getDetailUrl();

    @SerializedName("flicker_url")
    public abstract String getFlickerUrl();

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("day")
    public abstract int getDay();

    @SerializedName("remaining_time")
    public abstract long getRemainingTime();

    public static TypeAdapter<TimedActivity> typeAdapter(Gson gson) {
        return new TimedActivityValue.TimedActivityTypeAdapter(gson);
    }

}
