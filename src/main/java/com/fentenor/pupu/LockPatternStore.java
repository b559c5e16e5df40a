/*
 * Keeps an in-memory enabled flag and stores one lock pattern string under a fixed key in the
 * private "lock_pattern" preferences file. The flag is static and never persisted, so it starts
 * false in each new process whether or not a pattern is saved. matches compares the saved pattern,
 * or null when none exists, with the given one through ObjectUtil.equalsNullSafe.
 */
package com.fentenor.pupu;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentenor.pupu.util.ObjectUtil;

public class LockPatternStore {

    /**
     * Is the lock pattern enabled?
     */
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        LockPatternStore.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void savePattern(Context context, String pattern) {
        prefs(context).edit().putString("EXTRA_PATTERN", pattern).apply();
    }

    public static void clearPattern(Context context) {
        prefs(context).edit().remove("EXTRA_PATTERN").apply();
    }

    public static boolean hasPattern(Context context) {
        return prefs(context).contains("EXTRA_PATTERN");
    }

    public static boolean matches(Context context, String anotherPattern) {
        String me = prefs(context).getString("EXTRA_PATTERN", null);
        return ObjectUtil.equalsNullSafe(me, anotherPattern);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("lock_pattern", Context.MODE_PRIVATE);
    }
}
