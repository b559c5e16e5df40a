/*
 * Fills its whole bounds with a single colour in a capsule shape whose ends are fully round.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.StyleableAttrs;

public class BgView extends View {

  private final Paint paint;
  private final RectF bounds;
  private final Path path;

  public BgView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // The colour comes from the first BgView styled attribute; without it the colour is 0, fully
    // transparent.
    final TypedArray a = context.getTheme()
        .obtainStyledAttributes(attrs, StyleableAttrs.BgView, 0, 0);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(a.getColor(0, 0));
    bounds = new RectF();
    path = new Path();
    a.recycle();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    final int measuredWidth = getWidth();
    final int measuredHeight = getHeight();
    // Half the shorter side, so a 300 by 100 view gets semicircular 50 px ends and a square view
    // becomes a circle.
    final int radius = Math.min(measuredWidth, measuredHeight) / 2;
    bounds.set(0, 0, measuredWidth, measuredHeight);
    // Rewinding reuses the path each frame instead of allocating a new one.
    path.rewind();
    path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    canvas.drawPath(path, paint);
  }
}
