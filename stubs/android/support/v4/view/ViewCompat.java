// Stand-in for the support library's support-compat (not declared here), which the served
// com.android.support:percent calls: android.support.v4.view.ViewCompat, handing on to androidx.core.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    protected ViewCompat() {
    }

    public static int getLayoutDirection(View view) {
        return androidx.core.view.ViewCompat.getLayoutDirection(view);
    }
}
