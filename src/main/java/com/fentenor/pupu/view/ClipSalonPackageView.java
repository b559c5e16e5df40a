/*
 * Salon-package crop frame, built the same way as the passport view but with the salon package
 * image. The constructor scales the package bitmap to the passport edit size and the mask to 93.8%
 * × 94.7% of it, plus a small density-based shift. drawCover cuts the mask shape out of a
 * cover-coloured layer, then draws the package frame normally on top. onLayout centres both
 * bitmaps and sets the limit bounds to the mask's on-screen rectangle.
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
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.BitmapUtil;

public class ClipSalonPackageView extends CoverImageView {

  private Matrix maskMatrix, packageMatrix, maskTranslate, packageTranslate;
  private Matrix packageScale, maskScale;
  private int scaledWidth, scaledHeight;
  private int editWidth, editHeight;
  private Bitmap maskBitmap, packageBitmap;
  private Paint paint;
  private RectF clipRect = new RectF();
  private PorterDuffXfermode xfermode;

  public ClipSalonPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    float density = getResources().getDisplayMetrics().density;

    editWidth = getResources().getDimensionPixelOffset(R.dimen.package_passport_edit_width);
    editHeight = getResources().getDimensionPixelOffset(R.dimen.package_passport_edit_height);

    maskBitmap = BitmapFactory.decodeResource(getContext().getResources(),
        R.drawable.passport_package_mask_cover);
    maskBitmap = BitmapUtil.scaleToScreen(getContext(), maskBitmap);

    packageBitmap = BitmapFactory.decodeResource(getContext().getResources(),
        R.drawable.pg_salon);
    packageBitmap = BitmapUtil.scaleToScreen(getContext(), packageBitmap);

    // Truncated to an int: a 600 px edit height gives 568 (600 × 0.947 = 568.2).
    scaledWidth = (int) (editWidth * 0.938f);
    scaledHeight = (int) (editHeight * 0.947f);

    packageScale = new Matrix();
    packageScale.setScale(editWidth * 1.0f / packageBitmap.getWidth(),
        editHeight * 1.0f / packageBitmap.getHeight());

    // maskScale also holds a 2 dp right, 5 dp up shift applied after scaling, which moves both the
    // drawn mask and the clip rectangle.
    maskScale = new Matrix();
    maskScale.setScale(scaledWidth * 1.0f / maskBitmap.getWidth(),
        scaledHeight * 1.0f / maskBitmap.getHeight());

    // shift mask image a little
    maskScale.postTranslate(2 * density, -5 * density);

    packageMatrix = new Matrix();
    maskMatrix = new Matrix();

    packageTranslate = new Matrix();
    maskTranslate = new Matrix();

    paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    setLayerType(LAYER_TYPE_HARDWARE, paint);
    xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
  }

  @Override
  protected void drawCover(final Canvas canvas) {

    // The layer confines DST_OUT to the cover colour, leaving a see-through hole in the mask's
    // shape.
    canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);

    canvas.drawColor(getCoverColor());

    paint.setXfermode(xfermode);
    maskMatrix.reset();
    maskMatrix.postConcat(maskScale);
    maskMatrix.postConcat(maskTranslate);
    canvas.drawBitmap(maskBitmap, maskMatrix, paint);
    // Restoring before the frame is drawn keeps the frame from being erased by DST_OUT.
    canvas.restore();

    paint.setXfermode(null);

    packageMatrix.reset();
    packageMatrix.postConcat(packageScale);
    packageMatrix.postConcat(packageTranslate);
    canvas.drawBitmap(packageBitmap, packageMatrix, paint);

  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // The parent lays out first; the limit bounds are set afterwards.
    super.onLayout(changed, left, top, right, bottom);

    int centerX = (right - left) / 2;
    int centerY = (bottom - top) / 2;
    int packageLeft = centerX - editWidth / 2;
    int packageTop = centerY - editHeight / 2;

    packageTranslate.reset();
    packageTranslate.postTranslate(packageLeft, packageTop);

    // Centred on the mask's own smaller size, so the mask lies inside the package frame.
    int maskLeft = centerX - scaledWidth / 2;
    int maskTop = centerY - scaledHeight / 2;
    maskTranslate.reset();
    maskTranslate.postTranslate(maskLeft, maskTop);

    // map clipRect with masking matrix
    clipRect.setEmpty();
    // Mapping an empty rectangle at the origin yields the mask's top-left: the scaled shift point
    // plus maskLeft and maskTop. The width and height are then set from the scaled size.
    maskScale.mapRect(clipRect);
    maskTranslate.mapRect(clipRect);
    clipRect.set(clipRect.left, clipRect.top,
        clipRect.left + scaledWidth, clipRect.top + scaledHeight);

    // The limit equals the mask rectangle, with no inset.
    setLimitBounds(clipRect);
  }

}
