/*
 * Gives ClipPathCardView a clip shape: a rounded rectangle of the small-card dimensions, centred
 * in the view, with the same radius on every corner.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.DimenUtils;

public class ClipImagePoemCardView extends ClipPathCardView {

  private final float cardWidth;
  private final float cardHeight;
  private final float[] cornerRadii;

  public ClipImagePoemCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    cardWidth = DimenUtils.getDimension(R.dimen.card_small_width);
    cardHeight = DimenUtils.getDimension(R.dimen.card_small_height);
    float corners = DimenUtils.getDimension(R.dimen.corners);
    // Eight values, one x and y radius pair for each of the four corners.
    cornerRadii = new float[] {corners, corners, corners, corners, corners, corners,
        corners, corners};
  }

  /**
   * Example: a 400x600 view with a 300x500 card gives the rect (50, 50, 350, 550). If the view is
   * smaller than the card, the offsets go negative and the rect overhangs the view.
   */
  @Override
  protected void clipPath(Path path) {
    float padding = (getWidth() - cardWidth) / 2;
    float top = (getHeight() - cardHeight) / 2;
    RectF rect = new RectF(padding, top, padding + cardWidth, top + cardHeight);
    path.addRoundRect(rect, cornerRadii, Path.Direction.CW);

  }
}
