/*
 * Slides a panel in and out along Y while showing or hiding the view that hosts it. The host view
 * is made visible before an open animation and set GONE after a close animation, and a click on it
 * closes the panel. Only one animation runs at a time, because animateTo ignores calls while one
 * is in progress.
 */
package com.fentenor.pupu.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.fentenor.pupu.view.animation.AnimatorEndListener;

public class SlideToggle implements Dismissable {

    private View view;
    private View slideView;
    private boolean open;
    private long duration = 300;
    private boolean animating;
    /**
     * Translation the current animation moves toward: 0 when open, the panel's height when closed.
     */
    private int targetY;

    public SlideToggle(View view, View slideView) {
        this.view = view;
        this.slideView = slideView;
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle(false);
            }
        });
    }

    @Override
    public boolean close() {
        // Returns the state from before closing, so a caller can tell whether the close was
        // handled.
        boolean open = isOpen();
        if (open) {
            toggle(false);
        }
        return open;
    }

    public boolean isOpen() {
        return open;
    }

    public void toggle(boolean open) {
        animateTo(open, null);
    }

    public void animateTo(boolean open, Animator.AnimatorListener listener) {
        // A dropped call changes nothing, not even the open flag, and that includes the call
        // close() makes.
        if (animating) {
            return;
        }
        this.open = open;
        if (open) {
            targetY = 0;
        } else {
            // Closing moves the panel down by its own height; before layout getHeight() is 0, so
            // the panel stays in place.
            targetY = slideView.getHeight();
        }
        if (this.open) {
            view.setVisibility(View.VISIBLE);
        }
        animating = true;
        ObjectAnimator anim = ObjectAnimator.ofFloat(slideView, View.TRANSLATION_Y, targetY);
        anim.setDuration(duration);
        anim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked at the end so the host stays visible while the panel slides out; open
                // cannot change in the meantime because new calls are dropped.
                if (!SlideToggle.this.open) {
                    view.setVisibility(View.GONE);
                }
                animating = false;
            }
        });
        if (listener != null) {
            anim.addListener(listener);
        }
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
    }
}
