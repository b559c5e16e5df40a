/*
 * Poem card that pairs the base card's cover image with one description string from server JSON.
 * getImageUrl and getContent expose these two values under poem names. equals, hashCode and the
 * Parcel pair add the description to the base card's fields.
 */
package com.fentenor.pupu.model.card.poem;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.AbsOldCard;

/**
 * Poem card of an image with a line of text (card_cat 51). The image is the card's cover.
 */
public class ImagePoemCard extends AbsOldCard {

    @SerializedName("description")
    private String mDescription;

    public ImagePoemCard() {
    }

    /**
     * The card has no image field of its own, so the cover URL from the base card serves as the
     * poem image.
     */
    public String getImageUrl() {
        return getCoverUrl();
    }

    public String getContent() {
        return mDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never counts as equal
        // here.
        if (o == null || ImagePoemCard.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ImagePoemCard that = (ImagePoemCard) o;

        return mDescription != null ? mDescription.equals(that.mDescription) : that.mDescription == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mDescription);
    }

    /**
     * Reads the base fields first, then the single description string that writeToParcel writes
     * last.
     */
    protected ImagePoemCard(Parcel in) {
        super(in);
        this.mDescription = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ImagePoemCard> CREATOR = new Parcelable.Creator<ImagePoemCard>() {
        @Override
        public ImagePoemCard createFromParcel(Parcel source) {
            return new ImagePoemCard(source);
        }

        @Override
        public ImagePoemCard[] newArray(int size) {
            return new ImagePoemCard[size];
        }
    };
}
