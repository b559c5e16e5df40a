package com.fentenor.pupu.ui.passport;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.fentenor.pupu.util.DominantColorExtractor;

/**
 * Moves the editor's theme colour from its current value to the extracted one as the animator
 * runs from 0 to 1, repainting the book background and the fade below the image.
 */
class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final EditPassportActivity activity;

    private final int startColor;

    private final int endColor;

    ColorAnimationListener(EditPassportActivity activity, DominantColorExtractor extractor) {
        this.activity = activity;
        this.startColor = activity.themeColor;
        this.endColor = extractor.getColor();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float factor = (float) animation.getAnimatedValue();
        int color = activity.blendColor(startColor, endColor, factor);
        activity.themeColor = color;
        if (activity.bookBgView != null) {
            activity.bookBgView.setBackgroundColor(color);
        }
        if (activity.fadeView != null) {
            activity.fadeView.setBackground(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.TRANSPARENT, color}));
        }
    }
}
