package com.fentenor.pupu.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text spans.
 */
public final class SpanUtil {

    private SpanUtil() {
    }

    /**
     * The text with the characters from start (inclusive) to end (exclusive) in the given color.
     */
    public static SpannableString colorSpan(String text, int start, int end, int color) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
