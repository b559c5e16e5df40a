/*
 * Animation listener for the profile description scroll. On every repeat it sets the text's
 * translationY to the stored parent height, so each pass after the first starts that far down.
 */
package com.fentenor.pupu.packagebinding;

import android.view.animation.Animation;

import com.fentenor.pupu.databinding.InterceptLayoutBinding;
import com.fentenor.pupu.view.animation.AnimationEndListener;

class RepeatingTranslationListener extends AnimationEndListener {

  final InterceptLayoutBinding binding;
  final int offset;

  RepeatingTranslationListener(ProfileCardBinder binder, InterceptLayoutBinding binder1, int height) {
    this.binding = binder1;
    this.offset = height;
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    binding.interceptText.setTranslationY(offset);
  }
}
