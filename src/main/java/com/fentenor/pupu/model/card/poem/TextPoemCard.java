/*
 * Poem card holding a description and a theme number from server JSON, together with the colors
 * used to draw it. The card stores only the theme number. Callers pass that number to the shared
 * ThemeHandler, which looks up background, title, text, time and user-name colors and a button
 * drawable at one index across parallel arrays. equals, hashCode and the Parcel pair cover the
 * description and the theme on top of the base fields.
 */
package com.fentenor.pupu.model.card.poem;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentenor.pupu.R;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.AbsOldCard;

/**
 * Poem card of vertical text (card_cat 50). Its colors come from a theme, 1 to 4, sent as
 * theme_category.
 */
public class TextPoemCard extends AbsOldCard {

    /**
     * A single instance serves every card, since the handler only reads static tables and keeps no
     * state.
     */
    private static final ThemeHandler THEME_HANDLER = new ThemeHandler();

    @SerializedName("description")
    private String mDescription;
    /**
     * Sent by the server as theme_category; the field is 0 when the JSON omits it, and
     * ThemeHandler draws 0 as theme 1.
     */
    @SerializedName("theme_category")
    private int mTheme;

    public TextPoemCard() {
    }

    public static ThemeHandler getThemeHandler() {
        return THEME_HANDLER;
    }

    public String getContent() {
        return mDescription;
    }

    public int getTheme() {
        return mTheme;
    }

    /**
     * getTheme, getThemeIndex and getThemeType all return the same raw, unchecked number; range
     * handling happens only in ThemeHandler.
     */
    public int getThemeIndex() {
        return mTheme;
    }

    public int getThemeType() {
        return mTheme;
    }

    /**
     * The private badge is hidden on public cards.
     */
    public boolean isBadgeHidden() {
        return isStatusPublic();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TextPoemCard.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        TextPoemCard that = (TextPoemCard) o;

        if (mTheme != that.mTheme) {
            return false;
        }
        return mDescription != null ? mDescription.equals(that.mDescription) : that.mDescription == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + mTheme;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mDescription);
        dest.writeInt(this.mTheme);
    }

    /**
     * Reads the description and then the theme, the order in which writeToParcel writes them after
     * the base fields.
     */
    protected TextPoemCard(Parcel in) {
        super(in);
        this.mDescription = in.readString();
        this.mTheme = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TextPoemCard> CREATOR = new Parcelable.Creator<TextPoemCard>() {
        @Override
        public TextPoemCard createFromParcel(Parcel source) {
            return new TextPoemCard(source);
        }

        @Override
        public TextPoemCard[] newArray(int size) {
            return new TextPoemCard[size];
        }
    };

    /**
     * Colors of the four poem themes. A theme outside 1..4 is treated as theme 1.
     */
    public static final class ThemeHandler {

        // Index 0 is the fallback and equals theme 1.
        private static final int[] BACKGROUND = {
                0xFFF4EFE4, 0xFFF4EFE4, 0xFF134635, 0xFFD1111E, 0xFF1B1B1B};
        /**
         * Each of the five tables has five entries read at the same index, so adding a theme means
         * extending every table, BUTTON included, and widening the range check in index.
         */
        private static final int[] TITLE = {
                0xFF8B7B5E, 0xFF8B7B5E, 0xFFB9D3C3, 0xFFF7C6C9, 0xFF9B9B9B};
        private static final int[] TEXT = {
                0xFF212121, 0xFF212121, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFE1E1E1};
        private static final int[] TIME = {
                0xFFA7A7A7, 0xFFA7A7A7, 0xFF7FA593, 0xFFE9878D, 0xFF747474};
        private static final int[] BUTTON = {R.drawable.poem_theme_1, R.drawable.poem_theme_1,
                R.drawable.poem_theme_2, R.drawable.poem_theme_3, R.drawable.poem_theme_4};

        private ThemeHandler() {
        }

        /**
         * Theme 3 maps to index 3, the third theme's entry. Values such as 0, 5 or -1 map to index
         * 0, which repeats theme 1's values, so a lookup never goes out of bounds.
         */
        private static int index(int theme) {
            return theme >= 1 && theme <= 4 ? theme : 0;
        }

        public int getBackgroundColor(int theme) {
            return BACKGROUND[index(theme)];
        }

        public int getTitleColor(int theme) {
            return TITLE[index(theme)];
        }

        public int getTextColor(int theme) {
            return TEXT[index(theme)];
        }

        /**
         * Content and text share the TEXT table, just as the user name shares the TITLE table
         * below.
         */
        public int getContentColor(int theme) {
            return TEXT[index(theme)];
        }

        public int getTimeColor(int theme) {
            return TIME[index(theme)];
        }

        public int getUserNameColor(int theme) {
            return TITLE[index(theme)];
        }

        /**
         * The theme button's drawable: a swatch of the theme's background color.
         */
        public int getThemeButtonBackground(int theme) {
            return BUTTON[index(theme)];
        }
    }
}
