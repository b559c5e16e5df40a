/*
 * Fills a circle far larger than the screen so only its lowest arc shows, giving a background that
 * curves down to touch the bottom centre of the view.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

public class AlertEggBgView extends View {

  private final Paint paint;
  private final float radius;
  private float centerX;
  private float centerY;

  public AlertEggBgView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    // 1.5 times the screen height, e.g. 3000 px on a 2000 px screen.
    radius = context.getResources().getDisplayMetrics().heightPixels * 1.5f;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(UiUtils.getColorCompat(context, R.color.bg_alert_egg_bg_view));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawCircle(centerX, centerY, radius, paint);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Integer division rounds odd widths down, e.g. 101 gives 50. Placing the centre one radius
    // above the bottom makes the circle just touch the bottom edge.
    centerX = w / 2;
    centerY = h - radius;
  }

}
