/*
 * Card shown for forbidden content, parsed from JSON "data", "owner" and "user" objects. Data and
 * BlackStatusWrapper are AutoValue types, which Gson builds through their generated type adapters.
 * Parceling writes the base fields and then the three nested parcelables in a fixed order that the
 * Parcel constructor reads back.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUUser;

public class ForbiddenCard extends BaseCard {
    @SerializedName("data")
    private Data mData;

    @SerializedName("owner")
    private PUUser mOwner;
    @SerializedName("user")
    private BlackStatusWrapper mBlackStatusWrapper;

    public Data getData() {
        return mData;
    }

    /**
     * Requires mData to be set; with a null mData this throws NullPointerException.
     */
    public String getCoverUrl() {
        return mData.getCoverUrl();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Order must stay base fields, mData, mOwner, mBlackStatusWrapper to match the reads in
        // the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.mData, flags);
        dest.writeParcelable(this.mOwner, flags);
        dest.writeParcelable(this.mBlackStatusWrapper, flags);
    }

    public ForbiddenCard() {
    }

    protected ForbiddenCard(final Parcel in) {
        super(in);
        // Each read uses the class loader of the nested type so its CREATOR can be found.
        this.mData = in.readParcelable(Data.class.getClassLoader());
        this.mOwner = in.readParcelable(PUUser.class.getClassLoader());
        this.mBlackStatusWrapper = in.readParcelable(BlackStatusWrapper.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForbiddenCard> CREATOR = new Parcelable.Creator<ForbiddenCard>() {
        @Override
        public ForbiddenCard createFromParcel(final Parcel source) {
            return new ForbiddenCard(source);
        }

        @Override
        public ForbiddenCard[] newArray(final int size) {
            return new ForbiddenCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @AutoValue
    public abstract static class Data implements Parcelable {

        @SerializedName("forbiddance_type")
        public abstract int getForbiddanceType();

        @SerializedName("cover_url")
        public abstract String getCoverUrl();

        /**
         * Gives Gson a way to build the abstract Data, which it cannot create by reflection.
         */
        public static TypeAdapter<Data> createTypeAdapter(Gson gson) {
            return new AutoValue_ForbiddenCard_Data.GsonTypeAdapter(gson);
        }

        /**
         * True only when the forbiddance type is exactly 4.
         */
        public boolean isBanned() {
            return getForbiddanceType() == 4;
        }
    }

    @AutoValue
    public abstract static class BlackStatusWrapper implements Parcelable{

        @SerializedName("black_status")
        public abstract int getBlackStatus();
        /**
         * Same role as Data.createTypeAdapter, for the "black_status" wrapper.
         */
        public static TypeAdapter<BlackStatusWrapper> createTypeAdapter(Gson gson) {
            return new AutoValue_ForbiddenCard_BlackStatusWrapper.GsonTypeAdapter(gson);
        }
    }
}
