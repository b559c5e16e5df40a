/*
 * Declares a tab card whose "data" key holds a TabDataContent wrapping one Section, with
 * hand-written Gson adapters named for both levels.
 */
package com.fentenor.pupu.cardtab;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.code.Section;

@AutoValue
public abstract class TabDataCard implements TabCardInfo {
    /**
     * TabDataCardAdapter reads "data" through whichever adapter the given Gson returns for
     * TabDataContent.
     */
    public static TypeAdapter<TabDataCard> typeAdapter(Gson gson) {
        return new TabDataCardValue.TabDataCardAdapter(gson);
    }

    @SerializedName("data")
    public abstract TabDataContent getData();

    @AutoValue
    public static abstract class TabDataContent {
        /**
         * Expects {"section": ...}. A missing section fails the read, as the salon tab needs
         * getSection().
         */
        public static TypeAdapter<TabDataContent> typeAdapter(Gson gson) {
            // SectionAdapter reads only the "section" key and skips every other one.
            return new SectionValue.SectionAdapter(gson);
        }
        @SerializedName("section")
        public abstract Section getSection();
    }
}
