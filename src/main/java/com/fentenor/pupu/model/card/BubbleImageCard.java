/*
 * Card that adds a text content field on top of AbsOldCard. Equality, hashing and parceling all
 * extend the superclass versions with that one string, so its parcel layout is the superclass data
 * followed by the content.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class BubbleImageCard extends AbsOldCard {
    public BubbleImageCard() { }

    @SerializedName("content")
    private String mContent;
    public String getContent() {
        return mContent;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance never equals a BubbleImageCard.
        if (o == null || BubbleImageCard.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        final BubbleImageCard that = (BubbleImageCard) o;

        // Two null contents count as equal.
        return mContent != null ? mContent.equals(that.mContent) : that.mContent == null;
    }

    @Override
    public int hashCode() {
        final int result = super.hashCode();
        // A null content adds 0; otherwise the super hash is multiplied by 31 and the string's
        // hash is added.
        return 31 * result + (mContent != null ? mContent.hashCode() : 0);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The superclass must write first because the constructor below reads super's fields
        // before mContent.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mContent);
    }
    protected BubbleImageCard(final Parcel in) {
        super(in);
        this.mContent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BubbleImageCard> CREATOR = new Creator<BubbleImageCard>() {
        @Override
        public BubbleImageCard createFromParcel(final Parcel source) { return new BubbleImageCard(source); }
        @Override
        public BubbleImageCard[] newArray(final int size) { return new BubbleImageCard[size]; }
    };

}
