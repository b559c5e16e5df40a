/*
 * A MaskedPackageView whose getMaskId supplies the edit_normal_package_view_cover drawable;
 * otherwise it only forwards its constructor arguments.
 */
package com.fentenor.pupu.view.packageview.pg;

import android.content.Context;
import android.util.AttributeSet;

import com.fentenor.pupu.R;

public class EditNormalPackageView extends MaskedPackageView {
  public EditNormalPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected int getMaskId() {
    return R.drawable.edit_normal_package_view_cover;
  }
}
