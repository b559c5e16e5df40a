package com.fentenor.pupu.adapter.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades each animated item from startAlpha up to fully opaque.
 */
public class AlphaAnimationAdapter extends AnimationWrapperAdapter {

  private final float startAlpha;

  /**
   * Instantiates a new wrapper adapter
   *
   * @param wrapped the wrapped adapter
   */
  public AlphaAnimationAdapter(RecyclerView.Adapter wrapped) {
    // Defaults to 0, so items start fully transparent.
    this(wrapped, 0f);
  }

  /**
   * Instantiates a new wrapper adapter
   *
   * @param wrapped the wrapped adapter
   */
  public AlphaAnimationAdapter(RecyclerView.Adapter wrapped, float startAlpha) {
    super(wrapped);
    this.startAlpha = startAlpha;
  }

  @Override
  protected Animator[] getAnimators(View view) {
    // Alpha values range from 0 to 1. A startAlpha of 1 gives no visible change.
    return new Animator[] {
        ObjectAnimator.ofFloat(view, View.ALPHA,
            startAlpha, 1f)
    };
  }
}
