/*
 * When showDot is set, fills a small circle near the top-right corner with a fixed colour by
 * clipping the canvas to a circle path and filling it.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Shows a red dot on the top right.
 */

public class DotView extends View {

  private final Path path = new Path();
  private int color = 0xFFDB3434;
  private boolean showDot = false;

  public DotView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (!showDot) {
      return;
    }

    ProxyFrameLayout.applyWithSave(canvas, c -> {
      int width = getWidth();

      // Example: a 200 × 100 view gives radius 10 and margin 30, so the dot is centred at 170, 30.
      // Views under 10 px on their short side get radius 0 and no visible dot.
      int radius = Math.min(width, getHeight()) / 10;
      int margin = radius * 3;
      path.reset();
      path.addCircle(width - margin, margin, radius, Path.Direction.CW);
      c.clipPath(path);

      c.drawColor(color);
    });
  }

  /**
   * invalidate asks for a redraw so the change shows at once.
   */
  public void setIsShowDot(boolean show) {
    this.showDot = show;
    invalidate();
  }
}
