/*
 * Drives two card effects on a set of views. startFlip turns the container from the caller's angle
 * with FlipAnimation, swaps the front and back views at the midpoint, then turns it the rest of
 * the way with a second FlipAnimation. setupAnimators and startAnimatorSet run a 700 ms animation
 * that eases each image's rotation and x and y translation toward zero in small steps.
 * setupAnimators must run before startAnimatorSet; without it the set has no animators and the
 * images do not move.
 */
package com.fentenor.pupu.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.fentenor.pupu.view.animation.AnimationEndListener;
import com.fentenor.pupu.view.animation.AnimatorEndListener;
import com.fentenor.pupu.view.answerCard.FlipAnimation;

public class CardFlipper extends ContextWrapper {
  private final ImageView[] images;
  private final View frontView;
  private final View backView;
  private final ViewGroup container;
  /**
   * Reports a running total; its update listener turns that total into per-frame deltas.
   */
  private ValueAnimator progressAnimator = ValueAnimator.ofFloat(2f);
  private ValueAnimator wobbleAnimator = new ValueAnimator();
  private AnimatorSet animatorSet = new AnimatorSet();
  /**
   * rotationOffset and translationOffset hold the last values seen from the two animators, so each
   * frame applies only the change since the previous frame.
   */
  private float rotationOffset;
  private float translationOffset;
  private float maxDistance;

  public CardFlipper(Context base, ViewGroup container, ImageView[] images, View frontView,
      View backView) {
    super(base);
    this.container = container;
    this.images = images;
    this.frontView = frontView;
    this.backView = backView;
    rotationOffset = 0f;
    translationOffset = 0f;
    // This is 100 dp in pixels (for example 200 px at density 2), passed to both flip halves as
    // their distance argument.
    maxDistance = getResources().getDisplayMetrics().density * 100;
  }

  public void startFlip(final int direction, final float from, final float to, final int delay,
      final AnimationEndListener listener) {
    // With no container nothing animates and the listener is never called.
    if (container == null) {
      return;
    }

    // The pivot is the container's centre, read when the call is made; the end callback reads the
    // size again for the second half.
    final float centerX = container.getWidth() / 2.0f;
    final float centerY = container.getHeight() / 2.0f;
    Animation animation = new FlipAnimation(from, to, centerX, centerY, maxDistance, true);
    animation.setDuration(500);
    animation.setFillAfter(true);
    animation.setInterpolator(new AccelerateInterpolator());
    animation.setAnimationListener(new AnimationEndListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        float centerX = container.getWidth() / 2.0f;
        float centerY = container.getHeight() / 2.0f;
        Animation antiAnimation;
        // A zero or positive direction reveals the front and finishes from 270 to 360 degrees; a
        // negative one reveals the back and finishes from 90 to 0. Each half takes 500 ms, so a
        // flip lasts 1000 ms plus the delay.
        if (direction > -1) {
          backView.setVisibility(View.GONE);
          frontView.setVisibility(View.VISIBLE);
          frontView.requestFocus();
          antiAnimation = new FlipAnimation(270, 360, centerX, centerY, maxDistance, false);
        } else {
          frontView.setVisibility(View.GONE);
          backView.setVisibility(View.VISIBLE);
          backView.requestFocus();
          antiAnimation = new FlipAnimation(90, 0, centerX, centerY, maxDistance, false);
        }
        antiAnimation.setDuration(500);
        antiAnimation.setFillAfter(true);
        antiAnimation.setInterpolator(new DecelerateInterpolator());
        // The caller's listener is told when the second half ends, not the first.
        antiAnimation.setAnimationListener(listener);
        container.startAnimation(antiAnimation);
      }
    });
    container.setAnimation(animation);
    // start() begins the animation on its first frame, and the delay is an offset from there. A
    // delay of 0 starts on the next frame.
    animation.setStartOffset(delay);
    animation.start();
  }

  public void setupAnimators() {

    progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Example: if the value moves from 0.5 to 0.8 in one frame, delta is 0.3, and each image's
        // rotation steps 0.3 degrees nearer zero.
        float rotation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float delta = rotation - rotationOffset;
        for (ImageView imageView : CardFlipper.this.images) {
          rotateTowardZero(imageView, delta);
        }
        rotationOffset = rotation;
      }
    });
    // The wobble travels 5 dp in pixels (15 px at density 3), and the same delta moves both x and
    // y.
    wobbleAnimator.setFloatValues(getResources().getDisplayMetrics().density * 5);
    wobbleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float translation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float delta = translation - translationOffset;
        for (ImageView imageView : CardFlipper.this.images) {
          CardFlipper.this.translateXTowardZero(imageView, delta);
          CardFlipper.this.translateYTowardZero(imageView, delta);
        }
        translationOffset = translation;
      }
    });

    // Both animators start together and share the set's 700 ms duration.
    animatorSet.play(progressAnimator).with(wobbleAnimator);
    animatorSet.setDuration(700);

  }

  public void saveRotations() {
    int length = images.length;
    float[] rotations = new float[length];
    for (int i = 0; i < length; i++) {
      rotations[i] = images[i].getRotation();
    }
  }

  public void startAnimatorSet(final Animator.AnimatorListener listener) {
    saveRotations();
    // A call made while the set is running returns here, and its listener is never called.
    if (animatorSet.isRunning()) {
      return;
    }
    // Clearing first stops end listeners from piling up across runs, so only the latest caller's
    // listener fires.
    animatorSet.removeAllListeners();
    animatorSet.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Resetting makes the next run measure its first delta from zero rather than from this
        // run's last value.
        translationOffset = 0;
        rotationOffset = 0;
        listener.onAnimationEnd(animation);
      }
    });
    animatorSet.start();
  }

  /**
   * Moves a view's rotation toward zero by delta and stops at zero, never past it. Examples: 1.5
   * with delta 0.4 gives 1.1; 0.3 with delta 0.4 clamps to 0; -2 with delta 0.5 gives -1.5. A
   * rotation of exactly 0 is left as it is, and a null view is skipped.
   */
  public void rotateTowardZero(View view, float delta) {
    if (null == view) {
      return;
    }
    float originalRotation = view.getRotation();
    if (originalRotation > 0) {
      originalRotation -= delta;
      if (originalRotation < 0) {
        originalRotation = 0f;
      }
      view.setRotation(originalRotation);
      return;
    }
    if (originalRotation < 0) {
      originalRotation += delta;
      if (originalRotation > 0) {
        originalRotation = 0f;
      }
      view.setRotation(originalRotation);
    }
  }

  /**
   * Applies the same rule to translationX: 10 px with delta 4 becomes 6, and -3 px with delta 4
   * stops at 0.
   */
  public void translateXTowardZero(View view, float delta) {
    if (null == view) {
      return;
    }
    float originalTranslation = view.getTranslationX();
    if (originalTranslation > 0) {
      originalTranslation -= delta;
      if (originalTranslation < 0) {
        originalTranslation = 0f;
      }
      view.setTranslationX(originalTranslation);
      return;
    }
    if (originalTranslation < 0) {
      originalTranslation += delta;
      if (originalTranslation > 0) {
        originalTranslation = 0f;
      }
      view.setTranslationX(originalTranslation);
    }
  }

  /**
   * Applies the same rule to translationY; the wobble passes it the same delta it gives
   * translateXTowardZero.
   */
  public void translateYTowardZero(View view, float delta) {
    if (null == view) {
      return;
    }
    float originalTranslation = view.getTranslationY();
    if (originalTranslation > 0) {
      originalTranslation -= delta;
      if (originalTranslation < 0) {
        originalTranslation = 0f;
      }
      view.setTranslationY(originalTranslation);
      return;
    }
    if (originalTranslation < 0) {
      originalTranslation += delta;
      if (originalTranslation > 0) {
        originalTranslation = 0f;
      }
      view.setTranslationY(originalTranslation);
    }
  }
}
