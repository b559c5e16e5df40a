package com.fentenor.pupu.ui.pack;

import android.animation.Animator;
import android.view.View;

import com.fentenor.pupu.view.animation.AnimatorEndListener;

class PiggyBankAnimatorListener extends AnimatorEndListener {

    final PiggyBankActivity activity;

    PiggyBankAnimatorListener(PiggyBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared first, so the flag is false even when the activity is finishing.
        activity.fabAnimating = false;

        if (!activity.isFinishing()) {

            // While a request is still pending, only loading is hidden; otherwise the egg
            // animation plays with piggy.
            if (activity.eggPending) {

                activity.hideLoading();
            } else {

                activity.playEggAnimation(activity.piggy);
            }

            // The flying icon is hidden and its translation reset to 0, so the next run starts from its
            // layout position.
            activity.binding.rightIcon.setVisibility(View.INVISIBLE);
            activity.binding.rightIcon.setTranslationX(0);
            activity.binding.rightIcon.setTranslationY(0);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The piggy body and face become visible when the animation starts.
        activity.binding.imageFour.setVisibility(View.VISIBLE);
        activity.binding.imageThree.setVisibility(View.VISIBLE);
        activity.showPiggyView();
    }
}
