package com.fentenor.pupu.api;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One poem of the earth poem screen. theme picks its four gradient colors from ThemeColors.
 */
@AutoValue
public abstract class EarthPoemItem {

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("url")
    public abstract String getUrl();

    /** Row of ThemeColors.gradientColors, 0 to 23. */
    @SerializedName("theme")
    public abstract int getTheme();

    /**
     * The theme's four gradient colors. A theme outside the table uses row 0.
     */
    public int[] getColors() {
        int theme = getTheme();
        return ThemeColors.gradientColors[
                theme >= 0 && theme < ThemeColors.gradientColors.length ? theme : 0];
    }

    public static TypeAdapter<EarthPoemItem> typeAdapter(Gson gson) {
        return new ThemeInfo.ThemeTypeAdapter(gson);
    }
}
