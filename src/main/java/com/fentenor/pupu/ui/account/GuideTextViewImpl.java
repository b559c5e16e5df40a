/*
 * GuideView whose animateIn plays two 800 ms stages one after the other. First the title slides in
 * from the left and the left view from the right while both fade in. Then the bottom view drops in
 * from above and fades in. The title text view is looked up by id from the root on each setTitle
 * call.
 */
package com.fentenor.pupu.ui.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

final class GuideTextViewImpl implements GuideTextFragment.GuideView {

  final View rootView;

  final View titleView;

  final View leftView;

  final View bottomView;

  GuideTextViewImpl(View rootView, View titleView, View leftView, View bottomView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.leftView = leftView;
    this.bottomView = bottomView;
  }

  @Override
  public View getRootView() {
    return rootView;
  }

  @Override
  public void setTitle(String text) {
    UiUtils.setHighlightedText(rootView.findViewById(R.id.text), text);
  }

  @Override
  public void animateIn() {
    // Hidden up front while keeping their layout space, so nothing is drawn at full opacity before
    // its stage begins; bottomView stays hidden through the whole first stage.
    UiUtils.setVisibleOrInvisible(titleView, false);
    UiUtils.setVisibleOrInvisible(leftView, false);
    UiUtils.setVisibleOrInvisible(bottomView, false);

    ObjectAnimator titleX = ObjectAnimator.ofFloat(titleView, View.TRANSLATION_X,-100f,0f);
    ObjectAnimator titleA = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0f, 1f);
    // The bottom view moves from -100 to 0 on Y, that is down into place, while leftView starts at
    // +100 on X and so enters from the right.
    ObjectAnimator bottomY = ObjectAnimator.ofFloat(bottomView, View.TRANSLATION_Y, -100f, 0f);
    ObjectAnimator bottomA = ObjectAnimator.ofFloat(bottomView, View.ALPHA, 0f, 1f);
    ObjectAnimator leftX = ObjectAnimator.ofFloat(leftView, View.TRANSLATION_X, 100f, 0f);
    ObjectAnimator leftA = ObjectAnimator.ofFloat(leftView, View.ALPHA, 0f, 1f);

    AnimatorSet first = new AnimatorSet();
    first.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        UiUtils.setVisibleOrGone(titleView, true);
        UiUtils.setVisibleOrGone(leftView, true);
      }
    });
    first.setDuration(800);
    first.playTogether(titleX, titleA, leftX, leftA);

    AnimatorSet second = new AnimatorSet();
    second.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        UiUtils.setVisibleOrGone(bottomView, true);
      }
    });
    second.setDuration(800);
    second.playTogether(bottomY, bottomA);

    AnimatorSet animatorSet = new AnimatorSet();
    // The second stage begins only after the first ends, so the full entrance lasts about 1600 ms.
    animatorSet.playSequentially(first, second);
    animatorSet.start();
  }
}
