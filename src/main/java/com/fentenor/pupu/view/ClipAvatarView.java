/*
 * Circular crop frame: the clip path is a circle of 100 dp radius centred in the view. On each
 * layout the limit bounds become the square around that circle.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fentenor.pupu.util.UiUtils;

public class ClipAvatarView extends CoverImageView {

  private int radius;
  private int centerX;
  private int centerY;

  public ClipAvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    radius = UiUtils.dpToPx(context, 100);
  }

  @Override
  protected void configureClip(Path path) {
    path.addCircle(centerX, centerY, radius, Path.Direction.CW);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    centerX = (right - left) / 2;
    centerY = (bottom - top) / 2;
    RectF bounds = limitBounds;
    // Example: a 1080×1920 view with a 300 px radius gives bounds 240..840 by 660..1260.
    bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    setLimitBounds(limitBounds);
  }

  @Override
  protected int getMaxClipSize() {
    return 700;
  }

}
