package com.fentenor.pupu.util;

import android.os.Build;

public final class SdkUtils {

    private SdkUtils() {
    }

    public static boolean isAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    /**
     * Whether RecyclerView adapters go through LegacyAdapterWrapper: only before Lollipop.
     */
    public static boolean needsWrapper() {
        return !isAtLeast(Build.VERSION_CODES.LOLLIPOP);
    }
}
