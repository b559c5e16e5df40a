/*
 * Draws a two-line hint onto a host view's canvas and animates it in and out. prepare sets the
 * anchor and the animator ranges, so it should run before startShow or startHide. startShow runs a
 * 1000 ms set that slides the text up by two text heights while fading it in; startHide runs an
 * 800 ms set that holds the position while fading it out, then stops drawing. The host must call
 * draw from its own drawing pass. The shared animating flag makes both start methods ignore calls
 * while a set is running.
 */
package com.fentenor.pupu.view.answerCard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.animation.AnimatorEndListener;

/**
 * 回答卡提示
 */

public class AnswerCardHint {

    private View hostView;
    private int textSize;
    /**
     * originX is the horizontal anchor; offsetY is the current top edge, rewritten on every
     * position animation frame.
     */
    private int originX;
    private int offsetY;
    private TextPaint paint = new TextPaint();
    private StaticLayout textLayout;
    /**
     * Measured over the whole string, and used both as the layout width and for the left shift in
     * draw.
     */
    private float textWidth = 0;

    /**
     * Travel of the slide-in, set to twice the text size: a 40 px text slides 80 px.
     */
    private float slideDistance = 0;
    /**
     * visible gates draw; animating blocks a new show or hide until the running set ends.
     */
    private boolean visible;
    private boolean animating;

    private ValueAnimator slideInAnimator = new ValueAnimator();
    private ValueAnimator fadeInAnimator = new ValueAnimator();
    private ValueAnimator holdAnimator = new ValueAnimator();
    private ValueAnimator fadeOutAnimator = new ValueAnimator();
    private AnimatorSet showAnimatorSet = new AnimatorSet();
    private AnimatorSet hideAnimatorSet = new AnimatorSet();

    AnswerCardHint(View hostView) {
        this.hostView = hostView;
        textSize = hostView.getResources().getDimensionPixelSize(R.dimen.answer_card_text_size);
        paint.setTextSize(textSize);
        paint.setColor(hostView.getResources().getColor(R.color.gray_8b8b8b));
        paint.setAlpha(0);
        paint.setFakeBoldText(true);
        textWidth = paint.measureText("默念你的问题\n选出一张卡片");
        textLayout = new StaticLayout("默念你的问题\n选出一张卡片", paint, (int) textWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.1f, 0, true);
        // Both lines of the text sit in one StaticLayout, so draw paints them as a single block.
        slideDistance = paint.getTextSize() * 2;

        // The position listeners never invalidate; each position animator runs alongside an alpha
        // animator, whose updates trigger the redraw.
        slideInAnimator.addUpdateListener(positionUpdateListener);
        fadeInAnimator.addUpdateListener(alphaUpdateListener);

        holdAnimator.addUpdateListener(positionUpdateListener);
        fadeOutAnimator.addUpdateListener(alphaUpdateListener);

        // Duration and interpolator set on the set are passed to both child animators.
        showAnimatorSet.setDuration(1000);
        showAnimatorSet.setInterpolator(new DecelerateInterpolator());
        showAnimatorSet.addListener(showEndListener);
        showAnimatorSet.play(slideInAnimator).with(fadeInAnimator);


        // holdAnimator runs from offsetY to offsetY, so the text stays still while fading out.
        hideAnimatorSet.play(holdAnimator).with(fadeOutAnimator);
        hideAnimatorSet.setDuration(800);
        hideAnimatorSet.addListener(hideEndListener);
    }

    private ValueAnimator.AnimatorUpdateListener alphaUpdateListener = new ValueAnimator
            .AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // An int cast is needed because both alpha animators are given int values.
            paint.setAlpha((int) animation.getAnimatedValue());
            invalidateView();
        }
    };

    private ValueAnimator.AnimatorUpdateListener positionUpdateListener = new ValueAnimator
            .AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator holds a Float, so it is unboxed and then truncated to whole pixels.
            offsetY = (int) (float) animation.getAnimatedValue();
        }
    };

    private AnimatorEndListener showEndListener = new AnimatorEndListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // visible stays true, so the text keeps drawing at full alpha after the show ends.
            animating = false;
        }
    };

    private AnimatorEndListener hideEndListener = new AnimatorEndListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
            // Clearing visible makes draw skip the hint once it has faded out.
            visible = false;
        }
    };

    /**
     * With offsetY 300 and slideDistance 80, the show slides from 380 up to 300 and the hide holds
     * at 300.
     */
    public void prepare(int originX, int offsetY) {
        this.originX = originX;
        this.offsetY = offsetY;

        fadeInAnimator.setIntValues(0, 255);
        slideInAnimator.setFloatValues(this.offsetY + slideDistance, this.offsetY);

        holdAnimator.setFloatValues(this.offsetY, this.offsetY);
        fadeOutAnimator.setIntValues(255, 0);

        // Resets the guard so the next startShow is not blocked, and zeroes the alpha so a draw
        // before the fade begins paints nothing.
        animating = false;
        paint.setAlpha(0);
    }

    public void invalidateView() {
        hostView.invalidate();
    }

    boolean isAnimating() {
        return animating;
    }

    public void draw(Canvas canvas) {
        if (!visible) return;
        canvas.save();
        // Shifts left by a quarter of the text width: originX 500 with textWidth 400 draws from x
        // = 400.
        canvas.translate(originX - textWidth / 4, offsetY);
        textLayout.draw(canvas);
        canvas.restore();
    }

    void startShow() {
        if (animating) return;
        visible = true;
        animating = true;
        showAnimatorSet.start();
    }

    /**
     * visible is left unchanged, so a hide without an earlier show stays undrawn.
     */
    void startHide() {
        if (animating) return;
        animating = true;
        hideAnimatorSet.start();
    }
}
