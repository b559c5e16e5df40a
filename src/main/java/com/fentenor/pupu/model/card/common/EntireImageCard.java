/*
 * Card model for an image-backed card that adds short and full descriptions, title and description
 * alignment flags, a text colour mode and a theme colour string to AbsOldCard. Gson fills the
 * fields from the JSON keys given in the annotations, and the Parcel constructor rebuilds them.
 * The integer flags act as switches, where only 1 turns the option on. writeToParcel and the
 * Parcel constructor must keep the same field order: parent data, two strings, three ints, then
 * the theme colour.
 */
package com.fentenor.pupu.model.card.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.AbsOldCard;

public class EntireImageCard extends AbsOldCard {

    @SerializedName("short_des")
    private String mShortDes;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("title_align")
    private int mTitleAlign;
    @SerializedName("description_align")
    private int mDescriptionAlign;
    @SerializedName("text_color_type")
    private int mTextColorType;
    @SerializedName("theme_color")
    private String mThemeColor;

    public EntireImageCard() {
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
     * Resolves the colour to draw text with. When mTextColorType is 1 it returns opaque white;
     * otherwise it looks up the R.color.black_BB000000 resource through the given Context.
     */
    public int getTextColor(Context context) {
        return isTextColorInverted()
                ? Color.WHITE
                : ContextCompat.getColor(context, R.color.black_BB000000);
    }

    public int getTextColorType() {
        return mTextColorType;
    }

    public int getTitleAlign() {
        return mTitleAlign;
    }

    public boolean isDescriptionAlignCenter() {
        return mDescriptionAlign == 1;
    }

    /**
     * For example, text_color_type 1 gives white text, while 0 or a missing key keeps the resource
     * colour.
     */
    public boolean isTextColorInverted() {
        return mTextColorType == 1;
    }

    public boolean isTitleAlignCenter() {
        return mTitleAlign == 1;
    }

    /**
     * Returns the raw string as received; nothing here parses it into a colour int.
     */
    public String getThemeColor() {
        return mThemeColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EntireImageCard.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        EntireImageCard that = (EntireImageCard) o;

        // Every field except mDescription takes part in equality, matching the fields hashed
        // below. Two cards that differ only in the full description therefore compare equal.
        if (mTitleAlign != that.mTitleAlign) {
            return false;
        }
        if (mDescriptionAlign != that.mDescriptionAlign) {
            return false;
        }
        if (mTextColorType != that.mTextColorType) {
            return false;
        }
        if (mShortDes != null ? !mShortDes.equals(that.mShortDes) : that.mShortDes != null) {
            return false;
        }
        return mThemeColor != null ? mThemeColor.equals(that.mThemeColor) : that.mThemeColor == null;

    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash over the parent hash and the same fields that equals
        // compares, with a null string contributing 0.
        int result = super.hashCode();
        result = 31 * result + (mShortDes != null ? mShortDes.hashCode() : 0);
        result = 31 * result + mTitleAlign;
        result = 31 * result + mDescriptionAlign;
        result = 31 * result + mTextColorType;
        result = 31 * result + (mThemeColor != null ? mThemeColor.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mShortDes);
        dest.writeString(this.mDescription);
        dest.writeInt(this.mTitleAlign);
        dest.writeInt(this.mDescriptionAlign);
        dest.writeInt(this.mTextColorType);
        dest.writeString(this.mThemeColor);
    }

    protected EntireImageCard(Parcel in) {
        super(in);
        this.mShortDes = in.readString();
        this.mDescription = in.readString();
        this.mTitleAlign = in.readInt();
        this.mDescriptionAlign = in.readInt();
        this.mTextColorType = in.readInt();
        this.mThemeColor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EntireImageCard> CREATOR = new Parcelable.Creator<EntireImageCard>() {
        @Override
        public EntireImageCard createFromParcel(Parcel source) {
            return new EntireImageCard(source);
        }

        @Override
        public EntireImageCard[] newArray(int size) {
            return new EntireImageCard[size];
        }
    };
}
