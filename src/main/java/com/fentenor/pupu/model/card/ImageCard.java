/*
 * Card that adds a cover detail URL on top of AbsOldCard. Equality, hashing and parceling each
 * extend the superclass versions with that one string, and parceling writes it after the
 * superclass data.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class ImageCard extends AbsOldCard {

    @SerializedName("cover_detail_url")
    private String mCoverDetailUrl;

    public ImageCard() {
    }

    public String getCoverDetailUrl() {
        return mCoverDetailUrl;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Exact class check, so subclasses of ImageCard never compare equal to an ImageCard.
        if (o == null || ImageCard.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final ImageCard imageCard = (ImageCard) o;

        // Null-safe comparison, so two cards with no detail URL are equal if the superclass
        // agrees.
        return mCoverDetailUrl != null ? mCoverDetailUrl.equals(imageCard.mCoverDetailUrl) : imageCard.mCoverDetailUrl == null;
    }

    @Override
    public int hashCode() {
        final int result = super.hashCode();
        // Adds the URL hash, or 0 for null, to 31 times the superclass hash, matching the fields
        // used in equals.
        return 31 * result + (mCoverDetailUrl != null ? mCoverDetailUrl.hashCode() : 0);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Superclass data first; the Parcel constructor reads in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mCoverDetailUrl);
    }
    protected ImageCard(final Parcel in) {
        super(in);
        this.mCoverDetailUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageCard> CREATOR = new Creator<ImageCard>() {
        @Override
        public ImageCard createFromParcel(final Parcel source) { return new ImageCard(source); }
        @Override
        public ImageCard[] newArray(final int size) { return new ImageCard[size]; }
    };

}
