package com.fentenor.pupu.view.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * An Animator listener whose callbacks all do nothing; subclasses override the ones they need,
 * mostly onAnimationEnd.
 */
public abstract class AnimatorEndListener extends AnimatorListenerAdapter {
}
