/*
 * Spins a view with an endless linear animation to 360 degrees, 5000 ms per turn. pause records
 * the play time and cancels the animation; start restarts it and jumps back to that time, so the
 * spin resumes where it stopped. resetRotation ends the loop and turns the view back to 0 over
 * 1000 ms.
 */
package com.fentenor.pupu;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.fentenor.pupu.util.ObjectUtil;

final class RotationControllerImpl implements RotationController {
    final View view;
    ObjectAnimator animator;
    long savedPlayTime;

    RotationControllerImpl(View view) {
        this.view = view;
        this.animator = ObjectAnimator.ofFloat(view, View.ROTATION, 360);
        ObjectUtil.also(animator, anim -> {
            anim.setDuration(5000);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
        });
    }

    @Override
    public void pause() {
        savedPlayTime = animator.getCurrentPlayTime();
        animator.cancel();
    }

    @Override
    public void resetRotation() {
        // Read before end, which moves the view to the animation's end value. A view at 270 then
        // animates from 270 to 0.
        float currentRotation = view.getRotation() % 360;
        animator.end();
        ObjectAnimator resetAnim = ObjectAnimator.ofFloat(view, View.ROTATION,
                currentRotation, 0);
        ObjectUtil.also(resetAnim, anim -> {
            anim.setDuration(1000);
            anim.setInterpolator(new LinearInterpolator());
            anim.start();
        });
    }

    @Override
    public void start() {
        animator.start();
        animator.setCurrentPlayTime(savedPlayTime);
    }
}
