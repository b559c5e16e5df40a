/*
 * Guide8View that reaches its title and three images through the data binding. All three images
 * fade in together over 2000 ms, while imageOne also rises from 100 px below into place.
 */
package com.fentenor.pupu.ui.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.fentenor.pupu.databinding.ImageTripleBinding;
import com.fentenor.pupu.util.UiUtils;

final class Guide8ViewImpl implements Guide8Fragment.Guide8View {

  final View rootView;

  final ImageTripleBinding binding;

  Guide8ViewImpl(View rootView, ImageTripleBinding binding) {
    this.rootView = rootView;
    this.binding = binding;
  }

  @Override
  public View getRootView() {
    return rootView;
  }

  @Override
  public void setTitle(String text) {
    UiUtils.setHighlightedText(binding.tvTitle, text);
  }

  @Override
  public void animateIn() {
    // Set to invisible before the set starts so none is drawn at full opacity. The start listener
    // makes them visible again while their alpha is still 0.
    UiUtils.setVisibleOrInvisible(binding.imageTwo, false);
    UiUtils.setVisibleOrInvisible(binding.imageOne, false);
    UiUtils.setVisibleOrInvisible(binding.imageThree, false);

    ObjectAnimator a1 = ObjectAnimator.ofFloat(binding.imageTwo, View.ALPHA,0f, 1f);
    ObjectAnimator a2 = ObjectAnimator.ofFloat(binding.imageThree, View.ALPHA, 0f, 1f);
    ObjectAnimator a3 = ObjectAnimator.ofFloat(binding.imageOne, View.ALPHA, 0f, 1f);
    ObjectAnimator y = ObjectAnimator.ofFloat(binding.imageOne, View.TRANSLATION_Y, 100f, 0f);

    AnimatorSet set = new AnimatorSet();
    // The duration set on the AnimatorSet applies to every child, so all four animators run
    // together for 2000 ms.
    set.setDuration(2000);
    set.playTogether(a1, a2, a3, y);
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        UiUtils.setVisibleOrInvisible(binding.imageTwo, true);
        UiUtils.setVisibleOrInvisible(binding.imageOne, true);
        UiUtils.setVisibleOrInvisible(binding.imageThree, true);
      }
    });
    set.start();
  }
}
