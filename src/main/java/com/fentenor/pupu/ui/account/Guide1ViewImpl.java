/*
 * Guide1View backed by an inflated layout. The title and subtitle are written into text views
 * looked up from the root on each call. animateIn runs a two-stage entrance: the left and right
 * views slide in from the sides and fade in together, then the middle view drops in from above and
 * fades in.
 */
package com.fentenor.pupu.ui.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

final class Guide1ViewImpl implements Guide1Fragment.Guide1View {

  final View rootView;

  final View leftView;

  final View rightView;

  final View midView;

  Guide1ViewImpl(View rootView, View leftView, View rightView, View midView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.midView = midView;
  }

  @Override
  public View getRootView() {
    return rootView;
  }

  @Override
  public void animateIn() {
    // Set to invisible first so the views keep their layout space and are not drawn at full
    // opacity before their animators start.
    UiUtils.setVisibleOrInvisible(leftView, false);
    UiUtils.setVisibleOrInvisible(rightView, false);
    UiUtils.setVisibleOrInvisible(midView, false);
    ObjectAnimator a1 = ObjectAnimator.ofFloat(leftView, View.TRANSLATION_X, -100f, 0f);
    ObjectAnimator a2 = ObjectAnimator.ofFloat(leftView, View.ALPHA, 0f, 1f);
    ObjectAnimator a3 = ObjectAnimator.ofFloat(midView, View.TRANSLATION_Y, -100f, 0f);
    ObjectAnimator a4 = ObjectAnimator.ofFloat(midView, View.ALPHA, 0f, 1f);
    ObjectAnimator a5 = ObjectAnimator.ofFloat(rightView, View.TRANSLATION_X, 100f, 0f);
    ObjectAnimator a6 = ObjectAnimator.ofFloat(rightView, View.ALPHA, 0f, 1f);

    // Stage one moves the left view from -100 to 0 on X and the right view from 100 to 0, both
    // fading from alpha 0 to 1 over 800 ms.
    AnimatorSet set1 = new AnimatorSet();
    set1.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // These are made visible only when stage one starts; the middle view stays invisible until
        // stage two.
        UiUtils.setVisibleOrGone(leftView, true);
        UiUtils.setVisibleOrGone(rightView, true);
      }
    });
    set1.setDuration(800);
    set1.playTogether(a1, a2, a5, a6);

    AnimatorSet set2 = new AnimatorSet();
    set2.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        UiUtils.setVisibleOrGone(midView, true);
      }
    });
    set2.setDuration(800);
    set2.playTogether(a3, a4);

    // playSequentially starts set2 only after set1 ends, so the whole entrance takes about 1600
    // ms.
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(set1, set2);
    animatorSet.start();
  }

  @Override
  public void setSubtitle(String text) {
    ((TextView) rootView.findViewById(R.id.text2)).setText(text);
  }

  @Override
  public void setTitle(String text) {
    UiUtils.setHighlightedText(rootView.findViewById(R.id.text1), text);
  }
}
