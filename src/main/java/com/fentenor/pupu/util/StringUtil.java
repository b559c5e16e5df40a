/*
 * A check that treats null and the empty string alike as empty.
 */
package com.fentenor.pupu.util;

import android.text.TextUtils;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
