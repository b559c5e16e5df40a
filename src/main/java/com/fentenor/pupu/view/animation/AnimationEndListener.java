package com.fentenor.pupu.view.animation;

import android.view.animation.Animation;

/**
 * A view Animation listener whose callbacks all do nothing; subclasses override the ones they
 * need, mostly onAnimationEnd.
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
