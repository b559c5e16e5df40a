package android.support.v4.view;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's MarginLayoutParamsCompat (support-compat, which is not
 * served), for the served com.android.support:percent layouts; it hands on to AndroidX core.
 */
public final class MarginLayoutParamsCompat {

    private MarginLayoutParamsCompat() {
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return androidx.core.view.MarginLayoutParamsCompat.getMarginStart(lp);
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return androidx.core.view.MarginLayoutParamsCompat.getMarginEnd(lp);
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams lp, int marginStart) {
        androidx.core.view.MarginLayoutParamsCompat.setMarginStart(lp, marginStart);
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int marginEnd) {
        androidx.core.view.MarginLayoutParamsCompat.setMarginEnd(lp, marginEnd);
    }

    public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams lp, int layoutDirection) {
        androidx.core.view.MarginLayoutParamsCompat.resolveLayoutDirection(lp, layoutDirection);
    }
}
