/*
 * Passport-shaped crop frame. The constructor scales the package frame bitmap to the edit size and
 * the mask to 93.8% × 94.7% of it, and adds a small density-based shift to the mask. drawCover
 * erases the mask shape from a cover-coloured layer, then draws the package frame normally on top.
 * onLayout centres both bitmaps and sets the limit bounds to the mask's on-screen rectangle.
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

public class ClipPassportPackageView extends CoverImageView {

  private Matrix maskMatrix, packageMatrix, maskTranslate, packageTranslate;
  private Matrix packageScale, maskScale;
  private int scaledWidth, scaledHeight;
  private int editWidth, editHeight;
  private Bitmap maskBitmap, packageBitmap;
  private Paint paint;
  private RectF clipRect = new RectF();
  private PorterDuffXfermode xfermode;

  public ClipPassportPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    float density = getResources().getDisplayMetrics().density;

    editWidth = getResources().getDimensionPixelOffset(R.dimen.package_passport_edit_width);
    editHeight = getResources().getDimensionPixelOffset(R.dimen.package_passport_edit_height);

    maskBitmap = BitmapFactory.decodeResource(getContext().getResources(),
        R.drawable.passport_package_mask_cover);
    maskBitmap = BitmapUtil.scaleToScreen(getContext(), maskBitmap);

    packageBitmap = BitmapFactory.decodeResource(getContext().getResources(),
        R.drawable.package_passport);
    packageBitmap = BitmapUtil.scaleToScreen(getContext(), packageBitmap);

    // The product is truncated to an int: an 800 px edit width gives 750 (800 × 0.938 = 750.4).
    scaledWidth = (int) (editWidth * 0.938f);
    scaledHeight = (int) (editHeight * 0.947f);

    packageScale = new Matrix();
    packageScale.setScale(editWidth * 1.0f / packageBitmap.getWidth(),
        editHeight * 1.0f / packageBitmap.getHeight());

    // maskScale also carries a shift of 2 dp right and 5 dp up after the scale. The shift moves
    // every mask draw and the clip rectangle worked out in onLayout.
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

    // DST_OUT only clears pixels inside this layer, so the cover colour gets a hole in the mask's
    // shape without touching what was drawn before.
    canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);

    canvas.drawColor(getCoverColor());

    paint.setXfermode(xfermode);
    maskMatrix.reset();
    maskMatrix.postConcat(maskScale);
    maskMatrix.postConcat(maskTranslate);
    canvas.drawBitmap(maskBitmap, maskMatrix, paint);
    // The layer is restored before the frame is drawn, so the frame is composited normally and not
    // erased.
    canvas.restore();

    paint.setXfermode(null);

    packageMatrix.reset();
    packageMatrix.postConcat(packageScale);
    packageMatrix.postConcat(packageTranslate);
    canvas.drawBitmap(packageBitmap, packageMatrix, paint);

  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Unlike the common package view, the parent lays out first and the limit bounds are set
    // afterwards.
    super.onLayout(changed, left, top, right, bottom);

    int centerX = (right - left) / 2;
    int centerY = (bottom - top) / 2;
    int packageLeft = centerX - editWidth / 2;
    int packageTop = centerY - editHeight / 2;

    packageTranslate.reset();
    packageTranslate.postTranslate(packageLeft, packageTop);

    // The mask is centred on its own scaled size, so it sits inside the larger package frame.
    int maskLeft = centerX - scaledWidth / 2;
    int maskTop = centerY - scaledHeight / 2;
    maskTranslate.reset();
    maskTranslate.postTranslate(maskLeft, maskTop);

    // map clipRect with masking matrix
    clipRect.setEmpty();
    // An empty rectangle at the origin maps through maskScale to the 2 dp / −5 dp shift point,
    // then through maskTranslate to the mask's top-left. Example: density 2 with maskLeft 165 and
    // maskTop 400 gives 169, 390.
    maskScale.mapRect(clipRect);
    maskTranslate.mapRect(clipRect);
    clipRect.set(clipRect.left, clipRect.top,
        clipRect.left + scaledWidth, clipRect.top + scaledHeight);

    // The limit is exactly the mask rectangle, with no inset.
    setLimitBounds(clipRect);
  }

}
