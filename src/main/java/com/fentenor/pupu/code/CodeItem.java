package com.fentenor.pupu.code;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * An invitation (annual ticket) code of the user.
 */
@AutoValue
public abstract class CodeItem implements Parcelable {

    @SerializedName("id")
    public abstract long getId();

    @SerializedName("code")
    public abstract String getCode();

    /** 0 while the code is unused. */
    @SerializedName("status")
    public abstract int getStatus();

    /** 0 while the code has not expired. */
    @SerializedName("expired_status")
    public abstract int getExpiredStatus();

    @SerializedName("expired_date")
    public abstract String getExpiredDate();

    /**
     * A code can still be given away while it is neither used nor expired.
     */
    public boolean isAvailable() {
        return getStatus() == 0 && getExpiredStatus() == 0;
    }

    /**
     * Title of the code's action dialogs: the code itself.
     */
    public String getTitle() {
        return getCode();
    }

    public static TypeAdapter<CodeItem> typeAdapter(Gson gson) {
        return new CouponValue.CouponTypeAdapter(gson);
    }
}
