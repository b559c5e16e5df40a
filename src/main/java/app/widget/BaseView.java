package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View to draw on, made from a layout.
 */
public class BaseView extends View {

  public BaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
