package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support library's ViewCompat (support-compat, which is not served), with the
 * one member the served com.android.support:percent layouts call; it hands on to AndroidX core.
 */
public final class ViewCompat {

    private ViewCompat() {
    }

    public static int getLayoutDirection(View view) {
        return androidx.core.view.ViewCompat.getLayoutDirection(view);
    }
}
