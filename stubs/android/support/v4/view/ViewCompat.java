// Stand-in for the support library's support-compat (not declared here): the member of
// android.support.v4.view.ViewCompat that the served com.android.support:percent calls, handing on
// to androidx.core.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
  public static int getLayoutDirection(View view) {
    return androidx.core.view.ViewCompat.getLayoutDirection(view);
  }
}
