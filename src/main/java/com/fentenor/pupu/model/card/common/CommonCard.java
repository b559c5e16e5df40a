/*
 * Card model that adds a short description, a full description and a description alignment flag to
 * AbsOldCard. Gson fills these from the JSON keys named on each field, and the Parcel constructor
 * rebuilds them. writeToParcel and the Parcel constructor each handle the parent's data first and
 * then these three fields in the same order, so a change to one must be mirrored in the other.
 */
package com.fentenor.pupu.model.card.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.AbsOldCard;

public class CommonCard extends AbsOldCard {

    @SerializedName("short_des")
    private String mShortDes;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("description_align")
    private int mDescriptionAlign;

    public CommonCard() {
    }

    public String getDescription() {
        return mDescription;
    }

    public int getDescriptionAlign() {
        return mDescriptionAlign;
    }

    public String getShortDes() {
        return mShortDes;
    }

    /**
     * Only the value 1 counts as centred. Neither 0, which the field holds when the JSON lacks the
     * key, nor any other value counts.
     */
    public boolean isDescriptionAlignCenter() {
        return mDescriptionAlign == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CommonCard.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CommonCard that = (CommonCard) o;

        // Beyond the parent's check, only the short description is compared, so cards that differ
        // only in description or alignment are equal. hashCode mixes in the same single field to
        // stay consistent with this.
        return mShortDes != null ? mShortDes.equals(that.mShortDes) : that.mShortDes == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mShortDes != null ? mShortDes.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mShortDes);
        dest.writeString(this.mDescription);
        dest.writeInt(this.mDescriptionAlign);
    }

    protected CommonCard(Parcel in) {
        super(in);
        this.mShortDes = in.readString();
        this.mDescription = in.readString();
        this.mDescriptionAlign = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommonCard> CREATOR = new Parcelable.Creator<CommonCard>() {
        @Override
        public CommonCard createFromParcel(Parcel source) {
            return new CommonCard(source);
        }

        @Override
        public CommonCard[] newArray(int size) {
            return new CommonCard[size];
        }
    };
}
