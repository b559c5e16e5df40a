/*
 * Draws a moon phase as a disk centred in the view, cut by a second, larger "shadow" circle.
 * setProgress stores the phase and picks the colour; onDraw then rebuilds both paths and keeps
 * either their intersection or the disk minus the shadow. From KitKat on this uses Path.op; older
 * devices fall back to Regions, filled rectangle by rectangle.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MoonView extends View {

  /**
   * Starts at -1 until setProgress is called.
   */
  private float progress = -1f;

  private final Path circlePath = new Path();
  private final Path shadowPath = new Path();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private static final int SHADOW_COLOR = Color.argb(25, 255, 255, 255);


  public MoonView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  private void addCircle(Path path, float x, float y, float r) {
    RectF rectF = new RectF(
        x - r,
        y - r,
        x + r,
        y + r
    );
    path.addOval(rectF, Path.Direction.CCW);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int halfWidth = getWidth() / 2;
    int halfHeight = getHeight() / 2;
    // Uses the smaller half-dimension so the disk fits in both directions.
    float r = Math.min(halfWidth, halfHeight);

    // progress -1..1 maps to an angle of -π..π.
    double angle = progress * Math.PI;

    circlePath.rewind();
    shadowPath.rewind();

    addCircle(circlePath, halfWidth, halfHeight, r);
    // The shadow circle's centre sits at r·tan(angle) to the left of the disk centre, with radius
    // r/cos(angle), so its edge passes through the disk's top and bottom points. Example: at
    // progress 0.25, angle is π/4, so the centre is r to the left and the radius is about 1.414r.
    addCircle(shadowPath,
        (float) (halfWidth - r * Math.tan(angle)),
        halfHeight,
        (float) (r / Math.cos(angle)));


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      circlePath.op(shadowPath,
          Math.abs(progress) < 0.5 ? Path.Op.INTERSECT : Path.Op.DIFFERENCE);
      canvas.drawPath(circlePath, paint);
    } else {
      // Region fallback: both paths are turned into pixel regions, combined, and filled as
      // axis-aligned rectangles, so edges are stepped rather than antialiased.
      Region region1 = new Region(0, 0, getWidth(), getBottom());
      region1.setPath(circlePath, new Region(0, 0, getWidth(), getBottom()));
      Region region2 = new Region(0, 0, getWidth(), getBottom());
      region2.setPath(shadowPath, new Region(0, 0, getWidth(), getBottom()));
      region1.op(region2,
          Math.abs(progress) < 0.5 ? Region.Op.INTERSECT : Region.Op.DIFFERENCE);
      Rect rect = new Rect();
      RegionIterator rgi = new RegionIterator(region1);
      while (rgi.next(rect)) {
        canvas.drawRect(rect, paint);
      }
    }
  }

  /**
   * provide this method to change the progress of moon
   *
   * @param progress is the progress of moon animation. You can pass -1 to 1 even though, <-1 or
   * \>1 might not cause error, but it doesn't make sense
   */
  public void setProgress(float progress) {
    // Exactly ±0.5 would make the angle ±π/2, where cos is 0 and tan blows up, so those two values
    // are nudged to ±0.49; other values are stored unchanged.
    if (Float.compare(progress, -0.5f) == 0) {
      this.progress = -0.49f;
    } else if (Float.compare(progress, 0.5f) == 0) {
      this.progress = 0.49f;
    } else {
      this.progress = progress;
    }
    // Below -0.90 the disk is painted white at alpha 25; otherwise it is opaque yellow.
    paint.setColor(this.progress < -0.90f ? SHADOW_COLOR : 0xFFFFDB5A);
    invalidate();
  }
}
