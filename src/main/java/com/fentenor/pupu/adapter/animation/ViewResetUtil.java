/*
 * Restores a view's alpha, scale, translation, rotation and pivot to their defaults, so a reused
 * item view does not keep leftover animation state.
 */
package com.fentenor.pupu.adapter.animation;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewResetUtil {

  public static void reset(View view) {
    ViewCompat.setAlpha(view, 1);
    ViewCompat.setScaleY(view, 1);
    ViewCompat.setScaleX(view, 1);
    ViewCompat.setTranslationY(view, 0);
    ViewCompat.setTranslationX(view, 0);
    ViewCompat.setRotation(view, 0);
    ViewCompat.setRotationY(view, 0);
    ViewCompat.setRotationX(view, 0);
    // The pivot goes to the centre of the measured size using integer division; for example, a
    // height of 101 gives 50.
    view.setPivotY(view.getMeasuredHeight() / 2);
    ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
    ViewCompat.animate(view).setInterpolator(null);
  }
}
