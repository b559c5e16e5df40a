/*
 * Same package crop as the common package view, with a different mask cover; the override is read
 * while the parent constructor runs.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fentenor.pupu.R;

public class ClipPoemPackageView extends ClipCommonPackageView {

  public ClipPoemPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected int getMaskCover() {
    return R.drawable.pg_cover_poem;
  }
}
