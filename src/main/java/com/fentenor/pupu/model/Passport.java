/*
 * AutoValue passport record read through Gson and passed between components as a Parcelable,
 * holding purchase time, a numeric passport flag and an id.
 */
package com.fentenor.pupu.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Passport implements Parcelable {

    @SerializedName("purchase_time")
    public abstract String getPurchaseTime();

    @SerializedName("has_passport")
    abstract int getHasPassport();

    @SerializedName("passport_pg_id")
    public abstract long getPassportPgId();

    /**
     * 会员状态是否可用
     */
    public boolean isPassportActive() {
        // Only the value 1 counts as active; 0 and any other value read as inactive.
        return getHasPassport() == 1;
    }

    /**
     * Gson picks this adapter up to build instances of the AutoValue subclass.
     */
    public static TypeAdapter<Passport> typeAdapter(Gson gson) {
        return new $AutoValue_Passport.GsonTypeAdapter(gson);
    }
}
