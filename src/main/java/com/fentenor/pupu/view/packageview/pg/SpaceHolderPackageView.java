/*
 * An AbstractPackageView that takes up space without content: it supplies no content layout and
 * skips all size adjustments.
 */
package com.fentenor.pupu.view.packageview.pg;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A placeholder view without content.
 */

public class SpaceHolderPackageView extends AbstractPackageView {
  public SpaceHolderPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void applyLayout(int widthMeasureSpec, int heightMeasureSpec) {
    //do nothing
  }

  @Override
  protected int getContentLayoutId() {
    // Android never assigns 0 as a resource id, so this value marks that there is no content
    // layout.
    return 0;
  }
}
