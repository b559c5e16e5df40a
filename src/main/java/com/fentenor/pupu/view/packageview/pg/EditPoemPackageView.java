/*
 * A MaskedPackageView whose getMaskId supplies the pg_cover_poem drawable, with a constructor that
 * only forwards its arguments.
 */
package com.fentenor.pupu.view.packageview.pg;

import android.content.Context;
import android.util.AttributeSet;

import com.fentenor.pupu.R;

public class EditPoemPackageView extends MaskedPackageView {
  public EditPoemPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected int getMaskId() {
    return R.drawable.pg_cover_poem;
  }
}
