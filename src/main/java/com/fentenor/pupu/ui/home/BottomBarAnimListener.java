/*
 * Changes the add-button layout's background around a bottom bar animation. When showing, the
 * given colour is applied only once the animation ends. When hiding, the owner's current
 * background colour is restored as soon as the animation starts.
 */
package com.fentenor.pupu.ui.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentenor.pupu.databinding.AddButtonBinding;

class BottomBarAnimListener extends AnimatorListenerAdapter {
    final HomeViewImpl owner;
    final boolean show;
    final AddButtonBinding binding;
    final int color;

    BottomBarAnimListener(
            HomeViewImpl owner,
            boolean show,
            AddButtonBinding binding,
            int color
    ) {
        this.owner = owner;
        this.show = show;
        this.binding = binding;
        this.color = color;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (show) {
            binding.rootLayout.setBackgroundColor(color);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (!show) {
            // Read when the animation starts, so the latest value from setBackgroundColor is the
            // one applied.
            binding.rootLayout.setBackgroundColor(owner.backgroundColor);
        }
    }
}
