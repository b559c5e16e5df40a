/*
 * Static color helpers: a straight per-channel blend of two ARGB ints, a title color chosen by
 * background, and a hex-string parser that accepts a missing leading '#'.
 */
package com.fentenor.pupu.util;

import android.content.Context;
import android.graphics.Color;

import com.fentenor.pupu.R;

public class ColorUtils {



    /**
     * Each channel moves from color1 toward color2 by ratio, with the step truncated toward zero.
     * For example, 0xFF000000 to 0xFFFFFFFF at 0.5 adds (int) 127.5 = 127 per channel, giving
     * 0xFF7F7F7F. Null arguments fail on unboxing.
     */
    public static int blendColors(Integer color1, Integer color2, Float ratio) {
        int startA = (color1 >> 24) & 0xff;
        int startR = (color1 >> 16) & 0xff;
        int startG = (color1 >> 8) & 0xff;
        int startB = color1 & 0xff;
        int a = startA + (int) (ratio * (((color2 >> 24) & 0xff) - startA));
        int r = startR + (int) (ratio * (((color2 >> 16) & 0xff) - startR));
        int g = startG + (int) (ratio * (((color2 >> 8) & 0xff) - startG));
        int b = startB + (int) (ratio * ((color2 & 0xff) - startB));

        return a << 24 | r << 16 | g << 8 | b;
    }

    /**
     * by default, the title is black-ish
     */
    public static int getTitleColor(Context context, boolean darkBackground ) {
        return darkBackground
                ?   Color.WHITE
                :   UiUtils.getColorCompat(context, R.color.passport_title_black_title);
    }

    /**
     * Example: "FF0000" becomes "#FF0000" before Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse; a null code fails at startsWith.
     */
    public static int parseColor(String colorCode) {
        if (!colorCode.startsWith("#")) {
            colorCode = "#" + colorCode;
        }
        return Color.parseColor(colorCode);
    }

}
