/*
 * The view behind the animated guide page. It sets the title and runs two endless horizontal
 * drifts: image1 and image3 each slide along their own width every 20 seconds. The two animators
 * are stored in fields so that detaching the root view cancels them, attaching starts them again,
 * and each new startAnimations call replaces them.
 */
package com.fentenor.pupu.ui.account;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.GuidelineBaseBinding;
import com.fentenor.pupu.util.UiUtils;

import lombok.val;

final class ImageGuideViewImpl implements AnimatedGuidePage.AnimatedGuideView {

    final View rootView;
    final GuidelineBaseBinding binding;
    /**
     * Both animators stay null until the first startAnimations call, so the attach and detach
     * handlers check for null.
     */
    private ObjectAnimator imageAnimator1;
    private ObjectAnimator imageAnimator3;

    ImageGuideViewImpl(View rootView, GuidelineBaseBinding binding) {
        super();
        this.rootView = rootView;
        this.binding = binding;
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Attaching before any startAnimations call starts nothing.
                if (imageAnimator1 != null) imageAnimator1.start();
                if (imageAnimator3 != null) imageAnimator3.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancelAnimations();
            }
        });
    }

    private void cancelAnimations() {
        if (imageAnimator1 != null) imageAnimator1.cancel();
        if (imageAnimator3 != null) imageAnimator3.cancel();
    }


    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setTitle(String guideTitle) {

        val textView = (TextView) rootView.findViewById(R.id.text);
        UiUtils.setHighlightedText(textView, guideTitle);
    }

    @Override
    public void startAnimations() {

        val binding = this.binding;
        // Any earlier animators are cancelled before new ones are built. Without this, repeated
        // binds would leave several animators pushing the same view.
        cancelAnimations();

        // image 1 animation
        {
            val image1 = binding.image1;
            // The range comes from the layout-param width at this moment. For a width of 200 px,
            // image1 drifts from 50 to 150 px.
            val animator = ObjectAnimator.ofFloat(image1,
                    View.TRANSLATION_X,
                    image1.getLayoutParams().width * 0.25f,
                    binding.image1.getLayoutParams().width * 0.75f);

            // One pass takes 20 seconds at constant speed. Because the repeat count is infinite,
            // the image jumps back to its start after each pass.
            animator.setDuration(20000);

            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            imageAnimator1 = animator;
            animator.start();
        }

        // image 3 animation
        {
            val image3 = binding.image3;
            // image3 drifts left by half its width. For a width of 200 px, it moves from 0 to -100
            // px.
            val animator2 = ObjectAnimator.ofFloat(image3,
                    View.TRANSLATION_X,
                    0f,
                    -image3.getLayoutParams().width * 0.5f);

            animator2.setDuration(20000);

            animator2.setInterpolator(new LinearInterpolator());
            animator2.setRepeatCount(ValueAnimator.INFINITE);
            imageAnimator3 = animator2;
            animator2.start();
        }

    }
}
