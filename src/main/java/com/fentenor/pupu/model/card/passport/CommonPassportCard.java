/*
 * Passport card that adds a short description and a description, both filled by Gson from server
 * JSON, to the base passport card. equals and hashCode extend the base versions with these two
 * strings. writeToParcel and the Parcel constructor move the strings in one fixed order after the
 * base fields, and CREATOR rebuilds a card through that constructor.
 */
package com.fentenor.pupu.model.card.passport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.AbsPassportCard;

/**
 * Passport card with a cover image above its text (card_cat 21).
 */
public class CommonPassportCard extends AbsPassportCard {

    @SerializedName("short_des")
    private String mShortDes;
    @SerializedName("description")
    private String mDescription;

    public CommonPassportCard() {
    }

    public String getShortDes() {
        return mShortDes;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing runtime classes keeps a TextPassportCard from equalling a CommonPassportCard
        // with the same fields, since the subclass adds no fields of its own.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        CommonPassportCard that = (CommonPassportCard) o;

        // Null-safe comparison: two null short descriptions count as equal, while a null and a
        // non-null one do not.
        if (mShortDes != null ? !mShortDes.equals(that.mShortDes) : that.mShortDes != null) {
            return false;
        }
        return mDescription != null ? mDescription.equals(that.mDescription) : that.mDescription == null;
    }

    @Override
    public int hashCode() {
        // Starting from the base hash keeps hashes equal for cards that equals accepts; each
        // string is folded in with the usual 31 multiplier, and a null string counts as 0.
        int result = super.hashCode();
        result = 31 * result + (mShortDes != null ? mShortDes.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        return result;
    }

    /**
     * Base fields, then short description and description; the Parcel constructor reads the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mShortDes);
        dest.writeString(this.mDescription);
    }

    protected CommonPassportCard(Parcel in) {
        super(in);
        this.mShortDes = in.readString();
        this.mDescription = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommonPassportCard> CREATOR = new Parcelable.Creator<CommonPassportCard>() {
        @Override
        public CommonPassportCard createFromParcel(Parcel source) {
            return new CommonPassportCard(source);
        }

        @Override
        public CommonPassportCard[] newArray(int size) {
            return new CommonPassportCard[size];
        }
    };
}
