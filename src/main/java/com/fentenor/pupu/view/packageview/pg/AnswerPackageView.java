/*
 * A BasePackageView subclass that adds nothing; its constructor just passes the context and
 * attributes up to the base.
 */
package com.fentenor.pupu.view.packageview.pg;

import android.content.Context;
import android.util.AttributeSet;

public class AnswerPackageView extends BasePackageView {
  public AnswerPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
