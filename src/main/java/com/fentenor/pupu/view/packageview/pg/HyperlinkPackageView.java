/*
 * A BasePackageView subclass with no added behavior; it only passes the context and attributes to
 * the base constructor.
 */
package com.fentenor.pupu.view.packageview.pg;

import android.content.Context;
import android.util.AttributeSet;

public class HyperlinkPackageView extends BasePackageView {
  public HyperlinkPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
