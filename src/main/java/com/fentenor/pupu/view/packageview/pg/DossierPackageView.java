/*
 * A BasePackageView that sizes and places the inherited infoView in proportion to the width and
 * height passed to applyLayout.
 */
package com.fentenor.pupu.view.packageview.pg;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

public class DossierPackageView extends BasePackageView {
  public DossierPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void applyLayout(int widthMeasureSpec, int heightMeasureSpec) {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) infoView.getLayoutParams();

    // The arguments are used directly as pixels, with integer division. At width 500 and height
    // 600, infoView becomes 80 by 80 with a right margin of 30, a bottom margin of 30 and 40 px
    // text.
    layoutParams.width = widthMeasureSpec * 16 / 100;
    layoutParams.height = widthMeasureSpec * 16 / 100;
    layoutParams.rightMargin = widthMeasureSpec * 6 / 100;
    layoutParams.bottomMargin = heightMeasureSpec * 5 / 100;
    infoView.setLayoutParams(layoutParams);
    infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthMeasureSpec * 8 / 100);
  }
}
