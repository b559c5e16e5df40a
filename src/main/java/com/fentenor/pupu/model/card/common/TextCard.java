/*
 * Card model for a text card that adds short and full descriptions, a description alignment flag
 * and an icon type to AbsOldCard. The icon type indexes two parallel tables of string resource
 * ids: one holds the divider glyph in the icon font and the other a word naming it. Both tables
 * must therefore keep the same length and order. Gson fills the fields from the annotated JSON
 * keys, and writeToParcel and the Parcel constructor must keep matching field order.
 */
package com.fentenor.pupu.model.card.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.AbsOldCard;

public class TextCard extends AbsOldCard {

    /**
     * Index 0 repeats the egg entry so that the meaningful icon types start at 1. Valid indices
     * run from 0 to 8; for example, icon_type 3 selects the meteor glyph.
     */
    private static final int[] DIVIDER_ICONS = {
            R.string.font_icon_index_divider_icon_egg,
            R.string.font_icon_index_divider_icon_egg, // 保持从1开始
            R.string.font_icon_index_divider_icon_hat,
            R.string.font_icon_index_divider_icon_meteor,
            R.string.font_icon_index_divider_icon_kid,
            R.string.font_icon_index_divider_icon_devil,
            R.string.font_icon_index_divider_icon_sun,
            R.string.font_icon_index_divider_icon_moon,
            R.string.font_icon_index_divider_icon_line,
    };

    /** Words naming the divider icons, in DIVIDER_ICONS' order (the icon font has no glyphs). */
    public static final int[] DIVIDER_WORDS = {
            R.string.divider_egg,
            R.string.divider_egg,
            R.string.divider_hat,
            R.string.divider_meteor,
            R.string.divider_kid,
            R.string.divider_devil,
            R.string.divider_sun,
            R.string.divider_moon,
            R.string.divider_line,
    };

    @SerializedName("short_des")
    private String mShortDes;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("description_align")
    private int mDescriptionAlign;
    @SerializedName("icon_type")
    private int mIconType;

    public TextCard() {
    }

    public String getDescription() {
        return mDescription;
    }

    public int getDescriptionAlign() {
        return mDescriptionAlign;
    }

    /**
     * Indexes directly with mIconType and no range check, so a value below 0 or above 8 throws
     * ArrayIndexOutOfBoundsException. A missing JSON key leaves 0, which yields the egg entry.
     */
    public int getDividerIcon() {
        return DIVIDER_ICONS[mIconType];
    }

    /**
     * Uses the same index as getDividerIcon, so the returned word names the glyph of the same icon
     * type.
     */
    public int getDividerWord() {
        return DIVIDER_WORDS[mIconType];
    }

    public int getIconType() {
        return mIconType;
    }

    public String getShortDes() {
        return mShortDes;
    }

    /**
     * Only alignment value 1 counts as centred.
     */
    public boolean isDescriptionAlignCenter() {
        return mDescriptionAlign == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TextCard.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TextCard textCard = (TextCard) o;

        // The full description is left out of equality and of the hash below, while alignment and
        // icon type are included.
        if (mDescriptionAlign != textCard.mDescriptionAlign) {
            return false;
        }
        if (mIconType != textCard.mIconType) {
            return false;
        }
        return mShortDes != null ? mShortDes.equals(textCard.mShortDes) : textCard.mShortDes == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mShortDes != null ? mShortDes.hashCode() : 0);
        result = 31 * result + mDescriptionAlign;
        result = 31 * result + mIconType;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mShortDes);
        dest.writeString(this.mDescription);
        dest.writeInt(this.mDescriptionAlign);
        dest.writeInt(this.mIconType);
    }

    protected TextCard(Parcel in) {
        super(in);
        this.mShortDes = in.readString();
        this.mDescription = in.readString();
        this.mDescriptionAlign = in.readInt();
        this.mIconType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TextCard> CREATOR = new Parcelable.Creator<TextCard>() {
        @Override
        public TextCard createFromParcel(Parcel source) {
            return new TextCard(source);
        }

        @Override
        public TextCard[] newArray(int size) {
            return new TextCard[size];
        }
    };
}
