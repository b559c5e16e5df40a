/*
 * Inflates the layout for the text guide page and starts a two-stage animation on its image. The
 * image first slides up into place, then spins forever. A listener ties the animation to the
 * view's window: it restarts the animation when the view is attached and stops it when detached.
 * The result is a TextGuideViewImpl wrapping the inflated layout.
 */
package com.fentenor.pupu.ui.account;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

import lombok.val;

public final class GuideAnimationFactory {

    public static TextGuidePage.TextGuideView createGuideView(Context activity) {

        val layout = UiUtils.inflateLayout(activity, R.layout.activity_register_guide6);

        val imageView = layout.findViewById(R.id.edit1);

        // Slide the image in, then keep it spinning.
        val animator1 = ObjectAnimator.ofFloat(imageView,
                View.TRANSLATION_Y,
                UiUtils.dpToPx(activity, 100),
                UiUtils.dpToPx(activity, 28));
        // Over 2 seconds the image moves from 100dp to 28dp below its laid-out position.
        animator1.setDuration(2000);

        val animator2 = ObjectAnimator.ofFloat(imageView,
                View.ROTATION,
                0f,
                360f);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.setDuration(6000);
        // Linear speed with infinite repeats gives one steady full turn every 6 seconds.
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set1 = new AnimatorSet();
        // The spin starts only after the slide ends.
        set1.playSequentially(animator1, animator2);
        // The animation starts right away, before the view is attached.
        set1.start();
        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Attaching again after a detach restarts the whole sequence. The isStarted check
                // skips the restart when the set is still running from the start call above.
                if (!set1.isStarted()) {
                    set1.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling is what stops the endless rotation once the view leaves the window.
                set1.cancel();
            }
        });


        return new TextGuideViewImpl(layout);
    }
}
