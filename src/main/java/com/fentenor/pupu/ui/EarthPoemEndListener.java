/*
 * Animator listener that calls the presenter's animateColors with its stored color array once the
 * animation it is attached to ends.
 */
package com.fentenor.pupu.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class EarthPoemEndListener extends AnimatorListenerAdapter {
  final EarthPoemPresenter p;
  final int[] colors;

  EarthPoemEndListener(EarthPoemPresenter p, final int[] colors) {
    this.p = p;
    this.colors = colors;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    p.animateColors(colors);
  }
}
