// Stand-in for androidx.percentlayout (not served here): androidx.percentlayout.widget.PercentFrameLayout
// hands all its work on to the served com.android.support:percent class of the same name.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PercentFrameLayout extends android.support.percent.PercentFrameLayout {
  public PercentFrameLayout(Context context) {
    super(context);
  }

  public PercentFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PercentFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
