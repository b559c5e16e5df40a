/*
 * Another BasePackageView subclass that adds nothing beyond passing the context and attributes to
 * the base constructor.
 */
package com.fentenor.pupu.view.packageview.pg;

import android.content.Context;
import android.util.AttributeSet;

public class ChainedPackageView extends BasePackageView {
  public ChainedPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
