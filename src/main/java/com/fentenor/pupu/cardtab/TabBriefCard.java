/*
 * Declares a tab card that carries a nested ThemeBrief as its data, and names a hand-written Gson
 * adapter for both the card and the brief.
 */
package com.fentenor.pupu.cardtab;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TabBriefCard implements TabCardInfo {
    /**
     * TabSectionCardAdapter reads "data" through whichever adapter the given Gson returns for
     * ThemeBrief.
     */
    public static TypeAdapter<TabBriefCard> typeAdapter(Gson gson) {
        return new TabSectionCardValue.TabSectionCardAdapter(gson);
    }

    public abstract ThemeBrief getData();

    @AutoValue
    public static abstract class ThemeBrief {
        public static TypeAdapter<ThemeBrief> typeAdapter(Gson gson) {
            return new ThemeBriefValue.ThemeBriefAdapter(gson);
        }

        @SerializedName("brief")
        public abstract String getBrief();

        /**
         * Held as a long and read through Gson's Long adapter, so an absent or null value becomes
         * 0.
         */
        @SerializedName("relate_pg_id")
        public abstract long getRelatePgId();

        @SerializedName("theme_style")
        public abstract int getThemeStyle();

        @SerializedName("title")
        public abstract String getTitle();
    }
}
