// Stand-in for androidx.percentlayout (not served here): androidx.percentlayout.widget.PercentRelativeLayout
// hands all its work on to the served com.android.support:percent class of the same name.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PercentRelativeLayout extends android.support.percent.PercentRelativeLayout {
  public PercentRelativeLayout(Context context) {
    super(context);
  }

  public PercentRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
