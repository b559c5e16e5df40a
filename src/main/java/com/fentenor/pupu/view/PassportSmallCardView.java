/*
 * Draws a card with a drop shadow, a grey border and a white face. The three shapes are copies of
 * one rounded path, each shifted further up and left. initialize scales all sizes by the screen
 * density, onLayout places the card rect and reports it to an optional listener, and onDraw
 * rebuilds the paths every frame. Drawing clips out the innermost shape, draws the shadow card and
 * the border, lifts the clip, then paints the white face.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class PassportSmallCardView extends View {

  private Paint paint;
  private int measuredWidth;
  private int measuredHeight;
  private int padding = 10;
  private RectF cardRect = new RectF();
  private Path cardPath = new Path();
  private Path borderPath = new Path();
  private Path innerPath = new Path();
  private Path clipPath = new Path();
  private float[] cornerRadii;
  private int shadowRadius = 8;
  private int cornerRadius = 8;

  private int offsetX;
  private int offsetY;

  private float density;

  private LayoutListener layoutListener;

  public PassportSmallCardView(Context context) {
    super(context);
    initialize();
  }

  public PassportSmallCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  private void initialize() {
    // Shadow layers on paths are not rendered under hardware acceleration on older platform
    // versions, so the view is drawn in software.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    density = metrics.density;

    // Converts to pixels; at density 3 this gives 24.
    cornerRadius = (int)(cornerRadius * density) ;

    // At density 3, offsetX is 6 and offsetY is (int)3.5 = 3. At density 1.5 they are 3 and 2.
    offsetX = (int) (density * 2F);
    offsetY = (int)(0.5F + density) ;

    // Scales by offsetY, not by density: at density 3 the radius becomes 8*3 = 24.
    shadowRadius *=  offsetY;
    padding = (int)(padding * density);

    // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the right-hand
    // corners are rounded.
    cornerRadii = new float[] {
        0, 0,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        0, 0
    };


    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.parseColor("#ffffff"));
    paint.setAntiAlias(true);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Uses the spec sizes, which are the parent's limits rather than the final measured size.
    measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (changed) {

      // At density 3 this is (int)2.48 = 2, and at density 1 it is 1. The right and bottom edges
      // are inset by padding*mshadow, so at density 3 a 600-wide view gives a rect from 30 to 540.
      int mshadow = (int)(density * 0.66F + 0.5);

      cardRect.set(padding, padding,
          measuredWidth - padding * mshadow,
          measuredHeight - padding * mshadow);

      if (layoutListener != null) {
        // Same example: x = 30 - 6*2 = 18, y = 30 - 3*2 = 24, width 510.
        layoutListener.onLayoutChanged(
            (int)(cardRect.left - offsetX * mshadow),
            (int)(cardRect.top - mshadow * offsetY),
            (int) cardRect.width(), (int)cardRect.height());
      }

    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The border is offset once and the inner shape twice, so each layer sits one offset above and
    // left of the one behind it.
    cardPath.reset();
    cardPath.addRoundRect(cardRect, cornerRadii, Path.Direction.CCW);
    borderPath.set(cardPath);
    borderPath.offset(-offsetX, -offsetY);
    innerPath.set(borderPath);
    innerPath.offset(-offsetX, -offsetY);
    clipPath.set(innerPath);
    // Must run before the shadow and border so they are kept out of the white face's area. Its
    // save is matched by the restore in drawInner.
    clipOutside(canvas);
    drawShadowCard(canvas);
    drawBorder(canvas);
    drawInner(canvas);
  }

  private void drawShadow(Canvas canvas) {
    // reset also drops any earlier shadow layer; anti-aliasing is set again after each reset.
    paint.reset();
    paint.setAntiAlias(true);
    paint.setColor(Color.parseColor("#c9c9c9"));
    // Integer division gives dx = radius/3. At density 3 this is dx 8 and dy 24.
    paint.setShadowLayer(shadowRadius, shadowRadius / 3, shadowRadius, Color.rgb(50, 50, 50));
    canvas.drawPath(cardPath, paint);
  }

  private void drawShadowCard(Canvas canvas) {
    drawShadow(canvas);
  }

  private void drawBorder(Canvas canvas) {
    paint.reset();
    paint.setAntiAlias(true);
    paint.setColor(Color.parseColor("#d2d2d2"));
    canvas.drawPath(borderPath, paint);
  }

  private void drawInner(Canvas canvas) {
    paint.reset();
    paint.setAntiAlias(true);
    paint.setColor(Color.WHITE);
    // Lifts the clip from clipOutside before the face is drawn; otherwise the face would be
    // clipped away entirely.
    canvas.restore();
    canvas.drawPath(innerPath, paint);
  }

  private void clipOutside(Canvas canvas){
    canvas.save();
    canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
  }

  public void setLayoutListener(LayoutListener listener) {
    layoutListener = listener;
  }

  /**
   * Receives the rect left and top shifted up and left by the offsets times mshadow, along with
   * the card's width and height.
   */
  public interface LayoutListener {
    public void onLayoutChanged(int x, int y, int width, int height);
  }
}
