/*
 * Paints a calendar backdrop: a large coloured circle rising from below, a translucent wave band
 * along the bottom, and dark rings layered on the circle's rim. onLayout rebuilds all paths from
 * the current size, and onDraw only fills them in a fixed order, with later paths covering earlier
 * ones. The circle colour comes from setColor and stays 0, transparent, until it is called.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.util.UiUtils;

public class CalendarBgView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path clipPath = new Path();
  private final Path circlePath = new Path();
  private final Path wavePath = new Path();
  private final Path shadowPath = new Path();
  private final Path hillPath = new Path();
  private final Path hillPathLight = new Path();
  private final Path hillPathDark = new Path();
  private int color;

  public CalendarBgView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setColor(color);
    canvas.drawPath(circlePath, paint);
    paint.setColor(0x55000000);
    canvas.drawPath(wavePath, paint);
    paint.setColor(Color.argb(0x99, 0, 0, 0));
    canvas.drawPath(shadowPath, paint);
    paint.setColor(0xFF1F1F1F);
    canvas.drawPath(hillPath, paint);
    paint.setColor(0xFF252525);
    canvas.drawPath(hillPathLight, paint);
    paint.setColor(0xFF191919);
    canvas.drawPath(hillPathDark, paint);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    int width = getWidth();
    int height = getHeight();
    float centerX = width / 2f;
    // The centre sits half a height below the view. With width 1000 and height 400 the centre y is
    // 600 and the radius 420, so the circle top is at 180 and ringScale is 10.
    float centerY = height * 1.5f;
    float radius = centerY - (width / 5f) * 0.9f;
    int ringScale = width / 100;
    circlePath.reset();
    circlePath.addCircle(centerX, centerY, radius, Path.Direction.CW);

    int waveHeight = UiUtils.dpToPx(getContext(), 48);
    int waveBend = UiUtils.dpToPx(getContext(), 24);
    wavePath.reset();
    wavePath.moveTo(0, height - waveHeight);
    // Control points a quarter in from each side lift the wave's top edge by up to waveBend in the
    // middle; the rest of the path closes along the bottom.
    int quadDelta = (width / 4);
    wavePath.cubicTo(quadDelta, height - waveHeight - waveBend,
        width - quadDelta, height - waveHeight - waveBend,
        width, height - waveHeight);
    wavePath.lineTo(width, height);
    wavePath.lineTo(0, height);
    wavePath.lineTo(0, height - waveHeight);
    wavePath.close();

    shadowPath.reset();
    // The shadow uses the circle's radius and that less ringScale: 420 and 410 in the example.
    ProxyFrameLayout
        .addRingPath(shadowPath, (int) centerX, (int) centerY, (int) radius,
            (int) radius - ringScale);

    hillPath.reset();
    // The hill spans radii 580 down to the circle radius 420 in the example.
    ProxyFrameLayout
        .addRingPath(hillPath, (int) centerX, (int) centerY, (int) (centerY - (width / 5f) * 0.1f),
            (int) (radius));
    hillPathLight.reset();
    // The light and dark bands are ringScale thick, at 590 and 508 in the example.
    ProxyFrameLayout
        .addRingPath(hillPathLight, (int) centerX, (int) centerY,
            (int) (centerY - (width / 5f) * 0.05f),
            (int) (centerY - (width / 5f) * 0.05f) - ringScale);
    hillPathDark.reset();
    ProxyFrameLayout
        .addRingPath(hillPathDark, (int) centerX, (int) centerY, (int) (centerY - (width / 5f) * 0.46f),
            (int) (centerY - (width / 5f) * 0.46f) - ringScale);

    // Path.op needs API 19; there every path is cut to the view's rectangle, while on older
    // versions the paths keep their full extent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      clipPath.reset();
      clipPath.addRect(0, 0, width, height, Path.Direction.CW);
      circlePath.op(clipPath, Path.Op.INTERSECT);
      wavePath.op(clipPath, Path.Op.INTERSECT);
      shadowPath.op(clipPath, Path.Op.INTERSECT);
      hillPath.op(clipPath, Path.Op.INTERSECT);
      hillPathLight.op(clipPath, Path.Op.INTERSECT);
      hillPathDark.op(clipPath, Path.Op.INTERSECT);
    }
  }

  public void setColor(int color) {
    this.color = color;
    invalidate();
  }
}
