/*
 * Animates the edit card's color from the fragment's previous default background to the color
 * given by a DominantColorExtractor. As an animator update listener, it repaints the card, a
 * transparent-to-color backdrop gradient and the draft's stored hex color on every frame.
 */
package com.fentenor.pupu.ui.card.edit;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Build;

import com.fentenor.pupu.util.ColorUtils;
import com.fentenor.pupu.util.DominantColorExtractor;
import com.fentenor.pupu.util.UiUtils;

class CardColorUpdater implements ValueAnimator.AnimatorUpdateListener {

  final EntireImageEditFragment fragment;
  final DominantColorExtractor colorSource;

  int startColor;
  int endColor;

  CardColorUpdater(EntireImageEditFragment fragment,
      DominantColorExtractor colorSource) {
    this.fragment = fragment;
    this.colorSource = colorSource;
    startColor = fragment.defaultBackgroundColor;
    // Writes the extracted color back as the fragment's default, so the next updater built for
    // this fragment animates from this color.
    endColor = this.fragment.defaultBackgroundColor = colorSource.getColor();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Blend between the start and end colors
    int color =
        ColorUtils.blendColors(startColor, endColor, animation.getAnimatedFraction());
    // Set the card view background color
    fragment.binding.card
        .setCardBackgroundColor(color);

    GradientDrawable drawable = new GradientDrawable(Orientation.TOP_BOTTOM,
        new int[]{Color.TRANSPARENT, color});

    fragment.draftCard.setBackgroundColor(UiUtils.toHexString(color));

    // setBackground exists from API 16; older devices fall back to the deprecated
    // setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      fragment.binding.bgView.setBackground(drawable);
    } else {
      //noinspection deprecation
      fragment.binding.bgView.setBackgroundDrawable(drawable);
    }
  }

}
