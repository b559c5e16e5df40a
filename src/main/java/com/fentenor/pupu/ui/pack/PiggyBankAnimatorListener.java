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
        activity.isAnimating = false;

        if (!activity.isFinishing()) {

            // While a request is still pending, only loading is hidden; otherwise the egg
            // animation plays with eggData.
            if (activity.requestPending) {

                activity.hideLoading();
            } else {

                activity.playEggAnimation(activity.eggData);
            }

            // coinView is hidden and its translation reset to 0, so the next run starts from its
            // layout position.
            activity.binding.coinView.setVisibility(View.INVISIBLE);
            activity.binding.coinView.setTranslationX(0);
            activity.binding.coinView.setTranslationY(0);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The piggy image and shadow become visible when the animation starts.
        activity.binding.piggyImage.setVisibility(View.VISIBLE);
        activity.binding.piggyShadow.setVisibility(View.VISIBLE);
        activity.showPiggyView();
    }
}
