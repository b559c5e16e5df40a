/*
 * An image view that cuts its own drawn image to the shape of a clip drawable and then paints a
 * mask drawable over it. Both drawables are decoded once at construction. Every layout stretches
 * them to the view's size through their matrices, and onDraw composites them over what the
 * superclass drew.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.BitmapUtil;

public class ClipSmallPassportView extends AppCompatImageView {

  private Bitmap maskBitmap;
  private Bitmap clipBitmap;

  private Matrix clipMatrix = new Matrix();
  private Matrix maskMatrix = new Matrix();

  private Paint paint;

  private PorterDuffXfermode xfermode;
  private int viewWidth;
  private int viewHeight;

  public ClipSmallPassportView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initResources();
  }

  /**
   * The hardware layer gives the view its own buffer, so DST_IN trims only this view's pixels, not
   * what is behind it.
   */
  protected void initResources(){
    paint = new Paint();
    paint.setAntiAlias(true);
    setLayerType(LAYER_TYPE_HARDWARE, paint);
    xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    clipBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.passport_pg_wheel_update_clip);
    maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.passport_pg_wheel_update_mask);

  }

  /**
   * Recomputes the matrices on every layout, not only when the bounds change.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right,int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    viewWidth = right - left;
    viewHeight = bottom - top;
    updateMatrix();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The superclass draws the image first. That image is the destination that DST_IN then keeps
    // only where the clip bitmap is opaque.
    super.onDraw(canvas);
    paint.setXfermode(xfermode);
    if (BitmapUtil.isAvailable(clipBitmap)) {
      canvas.drawBitmap(clipBitmap, clipMatrix, paint);
    }
    // Reset before the mask so the mask is painted over the trimmed image instead of trimming it
    // further.
    paint.setXfermode(null);
    if (BitmapUtil.isAvailable(maskBitmap)) {
      canvas.drawBitmap(maskBitmap, maskMatrix, paint);
    }
  }

  /**
   * Both drawables are stretched to fill the view. For example, a 120x80 view with a 60x40 bitmap
   * gives a scale of 2 on both axes.
   */
  private void updateMatrix() {

    clipMatrix.reset();
    maskMatrix.reset();

    float ratew = viewWidth * 1f / clipBitmap.getWidth();
    float rateh = viewHeight * 1f / clipBitmap.getHeight();
    clipMatrix.setScale(ratew, rateh);

    ratew = viewWidth * 1f / maskBitmap.getWidth();
    rateh = viewHeight * 1f / maskBitmap.getHeight();
    maskMatrix.setScale(ratew, rateh);
  }

}
