/*
 * Passport card whose image fills the card, adding two texts, a numeric text color type and a
 * theme color string to the base passport fields, all filled by Gson from server JSON. isLightText
 * and getTextColor turn the color type into the color used for text drawn over the image. equals,
 * hashCode and the Parcel pair cover all four added fields on top of the base ones, and the write
 * and read orders must match.
 */
package com.fentenor.pupu.model.card.passport;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.AbsPassportCard;

/**
 * Passport card whose image fills the card (card_cat 22), with a text color mode and a theme
 * color.
 */
public class EntireImagePassportCard extends AbsPassportCard {

    @SerializedName("short_des")
    private String mShortDes;
    @SerializedName("description")
    private String mDescription;
    /**
     * Only the value 1 has meaning here; 0, which the field holds when the JSON omits it, and any
     * other number both give dark text.
     */
    @SerializedName("text_color_type")
    private int mTextColorType;
    /**
     * Kept as the string the server sends; nothing in this class parses it into a color.
     */
    @SerializedName("theme_color")
    private String mThemeColor;

    public EntireImagePassportCard() {
    }

    public String getShortDes() {
        return mShortDes;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getThemeColor() {
        return mThemeColor;
    }

    /**
     * Text color type 1 is light (white) text over the image; any other value is dark text.
     */
    public boolean isLightText() {
        return mTextColorType == 1;
    }

    /**
     * For type 1 this returns opaque white. Otherwise it resolves the black_BB000000 color
     * resource through the given context, so type 0 or type 2 both get that dark color.
     */
    public int getTextColor(Context context) {
        return isLightText()
                ? Color.WHITE
                : ContextCompat.getColor(context, R.color.black_BB000000);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only objects whose runtime class is exactly EntireImagePassportCard get past this check.
        if (o == null || EntireImagePassportCard.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        EntireImagePassportCard that = (EntireImagePassportCard) o;

        // The int is compared first, as the cheapest test, before the null-safe string
        // comparisons.
        if (mTextColorType != that.mTextColorType) {
            return false;
        }
        if (mShortDes != null ? !mShortDes.equals(that.mShortDes) : that.mShortDes != null) {
            return false;
        }
        if (mDescription != null ? !mDescription.equals(that.mDescription) : that.mDescription != null) {
            return false;
        }
        return mThemeColor != null ? mThemeColor.equals(that.mThemeColor) : that.mThemeColor == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mShortDes != null ? mShortDes.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + mTextColorType;
        result = 31 * result + (mThemeColor != null ? mThemeColor.hashCode() : 0);
        return result;
    }

    /**
     * Base fields, then short description, description, text color type and theme color; the
     * Parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mShortDes);
        dest.writeString(this.mDescription);
        dest.writeInt(this.mTextColorType);
        dest.writeString(this.mThemeColor);
    }

    /**
     * Reads in writeToParcel's order: base fields, the two strings, the int, then the theme color.
     * Swapping any two reads would load values into the wrong fields.
     */
    protected EntireImagePassportCard(Parcel in) {
        super(in);
        this.mShortDes = in.readString();
        this.mDescription = in.readString();
        this.mTextColorType = in.readInt();
        this.mThemeColor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EntireImagePassportCard> CREATOR = new Parcelable.Creator<EntireImagePassportCard>() {
        @Override
        public EntireImagePassportCard createFromParcel(Parcel source) {
            return new EntireImagePassportCard(source);
        }

        @Override
        public EntireImagePassportCard[] newArray(int size) {
            return new EntireImagePassportCard[size];
        }
    };
}
