/*
 * Draws a bitmap cut to the shape of a mask drawable. When the layout changes, the mask is decoded
 * at the view's size and stretched to fill it, and the content bitmap gets a centre-crop matrix.
 * onDraw paints the mask into an offscreen layer, then paints the content with SRC_IN so it shows
 * only where the mask is opaque. Nothing is drawn until both bitmaps exist and are not recycled.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import androidx.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.BitmapUtil;

public class BitmapCoverView extends View {

  private Bitmap maskBitmap;
  private Bitmap bitmap;

  private Matrix maskMatrix = new Matrix();
  private Matrix bitmapMatrix = new Matrix();

  private Paint paint;
  private Handler handler;

  private PorterDuffXfermode xfermode;
  private int viewWidth;
  private int viewHeight;

  public BitmapCoverView(Context context) {
    this(context, null);
  }

  public BitmapCoverView(Context context, AttributeSet attrs) {
    super(context, attrs);

    paint = new Paint();
    handler = new Handler();
    initPaint();
  }

  private void initPaint() {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.WHITE);
    paint.setAntiAlias(true);
    setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    // SRC_IN keeps the incoming pixels only where the layer already has alpha, that is, where the
    // mask was drawn.
    xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (changed) {
      viewWidth = right - left;
      viewHeight = bottom - top;
      // Decoded only when the bounds change, so a resize decodes the mask again at the new size.
      maskBitmap = BitmapUtil.decodeResource(getContext(), R.drawable.passport_package_mask_cover,
          viewWidth, viewHeight);
      maskMatrix.reset();
      // The mask is stretched non-uniformly. For example, a 300x200 view with a 150x50 mask gives
      // scales 2 and 4.
      float ratew = viewWidth * 1f / maskBitmap.getWidth();
      float rateh = viewHeight * 1f / maskBitmap.getHeight();
      maskMatrix.setScale(ratew, rateh);
      // Needed here because a bitmap set before the first layout had zero view sizes and got no
      // matrix then.
      updateMatrix();

    }
  }

  @Override
  protected void onDraw(Canvas canvas) {

    if (isValid(bitmap) && isValid(maskBitmap)) {
      // The separate layer makes SRC_IN combine with the mask alone rather than with whatever lies
      // under the view; restore then merges the result.
      canvas.saveLayer(0, 0, viewWidth, viewHeight, paint, Canvas.CLIP_TO_LAYER_SAVE_FLAG);
      canvas.drawBitmap(maskBitmap, maskMatrix, paint);
      paint.setXfermode(xfermode);
      canvas.drawBitmap(bitmap, bitmapMatrix, paint);
      canvas.restore();
      // Cleared so the mask draw in the next frame uses normal blending.
      paint.setXfermode(null);
    }
  }

  /**
   * Centre-crop: takes the larger of the two scale factors so the image covers the view, then
   * centres the overflowing axis. For example, a 200x100 view with a 100x100 image gives ww=2,
   * wh=1, ratio 2, a 200x200 image and dy=(100-200)/2=-50. If the bitmap is invalid or a size is
   * still zero, the previous matrix is kept.
   */
  private void updateMatrix() {
    float dy = 0;
    float dx = 0;
    if (isValid(bitmap) && viewWidth != 0 && viewHeight != 0) {

      float imgw = bitmap.getWidth();
      float imgh = bitmap.getHeight();

      float ww = viewWidth / imgw;
      float wh = viewHeight / imgh;

      float ratio = 1f;

      if (ww == wh) {
        ratio = ww;
      } else if (ww > wh) {
        ratio = ww;
        dy = (viewHeight - imgh * ratio) / 2;
      } else {
        ratio = wh;
        dx = (viewWidth - imgw * ratio) / 2;
      }

      bitmapMatrix.reset();
      bitmapMatrix.postScale(ratio, ratio);
      bitmapMatrix.postTranslate(dx, dy);
    }
  }


  public void setResourceBitmap(@DrawableRes int resId) {
    // Decodes at the current view size, which is zero before the first layout.
    bitmap = BitmapUtil.decodeResource(getContext(), resId, viewWidth, viewHeight);
    refresh();
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    refresh();
  }

  /**
   * Recomputes the matrix before redrawing, so a new bitmap is never drawn with the previous
   * bitmap's scale.
   */
  private void refresh() {
    updateMatrix();
    if (isValid(bitmap)) {
      invalidate();
    }
  }

  private boolean isValid(Bitmap bitmap) {
    return bitmap != null && !bitmap.isRecycled();
  }
}
