/*
 * A MaskedPackageView that overrides nothing and keeps whatever mask and layout the base class
 * provides.
 */
package com.fentenor.pupu.view.packageview.pg;

import android.content.Context;
import android.util.AttributeSet;

public class PoemPackageView extends MaskedPackageView {
  public PoemPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
