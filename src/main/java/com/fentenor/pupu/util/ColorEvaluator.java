/*
 * Animator TypeEvaluator that blends two packed ARGB ints. It decodes each color channel with a
 * 2.2 power curve, interpolates linearly and re-encodes the result, while alpha is interpolated
 * directly. One shared instance is handed out because the evaluator keeps no state.
 */
package com.fentenor.pupu.util;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator<Integer> {

    private static final ColorEvaluator instance = new ColorEvaluator();

    public static ColorEvaluator getInstance() {
        return instance;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // Each channel is taken from bits 24, 16, 8 or 0 and scaled to 0..1; the 0xff mask drops
        // the sign-extended bits that shifting a negative int leaves.
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow(((startValue >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startValue >>  8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow(((startValue      ) & 0xff) / 255.0f, 2.2);

        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endValue >>  8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow(((endValue      ) & 0xff) / 255.0f, 2.2);

        // interpolate the linear components
        float r = startR + (endR - startR) * fraction;
        float g = startG + (endG - startG) * fraction;
        float b = startB + (endB - startB) * fraction;

        float a =  startA + (endA - startA) * fraction;

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        // Example: black 0xFF000000 to white 0xFFFFFFFF at fraction 0.5 gives 0.5 per linear
        // channel; 0.5 to the power 1/2.2 is about 0.7297, times 255 is 186.07, rounded to 186, so
        // the result is 0xFFBABABA.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8
                | Math.round(b);
    }
}
