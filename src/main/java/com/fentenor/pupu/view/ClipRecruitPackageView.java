/*
 * Dims the view except a recruit-package-shaped window. drawCover fills an offscreen layer with
 * the cover colour and erases the recruit clip-cover shape from it with DST_OUT. It then draws the
 * mask from getMaskCover normally on top. The constructor scales both bitmaps to the package line
 * size. onLayout centres that rectangle, gives both bitmaps its top-left as their translation, and
 * sets the limit bounds to it inset by 2% per side.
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

public class ClipRecruitPackageView extends CoverImageView {

  /**
   * The scale matrices come from the constructor and the translate matrices from onLayout. The
   * combined matrices are rebuilt on every draw.
   */
  private Matrix maskMatrix, coverMatrix, maskTranslate, coverTranslate;
  private Matrix coverScale, maskScale;
  private float lineWidth, lineHeight;
  private Paint paint;
  private Bitmap maskBitmap, clipCoverBitmap;
  private BitmapFactory.Options decodeOptions;
  private RectF clipRect = new RectF();
  private PorterDuffXfermode xfermode;

  public ClipRecruitPackageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint();
    paint.setAntiAlias(true);

    maskMatrix = new Matrix();
    coverMatrix = new Matrix();
    maskTranslate = new Matrix();
    coverTranslate = new Matrix();
    coverScale = new Matrix();
    maskScale = new Matrix();

    lineWidth = getResources().getDimensionPixelOffset(R.dimen.package_line_width);
    lineHeight = getResources().getDimensionPixelOffset(R.dimen.package_line_height);

    decodeOptions = new BitmapFactory.Options();
    decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;

    // getMaskCover is called during construction, before subclass fields exist, so an override
    // must return a constant.
    maskBitmap = BitmapFactory.decodeResource(getContext().getResources(), getMaskCover());
    maskBitmap = BitmapUtil.scaleToScreen(getContext(), maskBitmap);

    clipCoverBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.pg_clip_recruit_cover);
    clipCoverBitmap = BitmapUtil.scaleToScreen(getContext(), clipCoverBitmap);

    // Each axis is scaled separately to the line size. A 1200 × 800 bitmap with a 600 × 400 line
    // rectangle gets 0.5 on both axes.
    maskScale.setScale(lineWidth / maskBitmap.getWidth(), lineHeight / maskBitmap.getHeight());
    coverScale.setScale(lineWidth / clipCoverBitmap.getWidth(), lineHeight / clipCoverBitmap.getHeight());

    setLayerType(LAYER_TYPE_HARDWARE, paint);
    xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
  }

  @Override
  protected void drawCover(final Canvas canvas) {
    // Offscreen layer so DST_OUT erases only the cover colour and leaves earlier drawing intact.
    canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);

    canvas.drawColor(getCoverColor());

    paint.setXfermode(xfermode);
    coverMatrix.reset();
    // Scale then translate: the bitmap is sized to the line rectangle, then its corner is placed
    // at clipRect's top-left.
    coverMatrix.postConcat(coverScale);
    coverMatrix.postConcat(coverTranslate);
    canvas.drawBitmap(clipCoverBitmap, coverMatrix, paint);

    canvas.restore();
    // The mode is cleared so the mask is painted over the dimmed area instead of cutting into it.
    paint.setXfermode(null);
    maskMatrix.reset();
    maskMatrix.postConcat(maskScale);
    maskMatrix.postConcat(maskTranslate);
    canvas.drawBitmap(maskBitmap, maskMatrix, paint);

  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int centerX = (right - left) / 2;
    int centerY = (bottom - top) / 2;
    // Example: a 1080 × 1920 view with a 600 × 400 line size gives 240..840 by 760..1160.
    clipRect.set(centerX - lineWidth / 2, centerY - lineHeight / 2,
        centerX + lineWidth / 2, centerY + lineHeight / 2);
    limitBounds.set(clipRect);

    // shrink the limit bounds by 2% of the package edit rect on each side

    float shrinkWidth = 0.02f * lineWidth;
    // Example: a 400 px line height gives 8 px off the top and bottom, so the limit runs from 768
    // to 1152.
    float shrinkHeight = 0.02f * lineHeight;

    limitBounds.left += shrinkWidth;
    limitBounds.right -= shrinkWidth;
    limitBounds.top += shrinkHeight;
    limitBounds.bottom -= shrinkHeight;
    setLimitBounds(limitBounds);

    maskTranslate.reset();
    maskTranslate.postTranslate(clipRect.left, clipRect.top);

    coverTranslate.reset();
    coverTranslate.postTranslate(clipRect.left, clipRect.top);

    // The parent's layout runs only after the limit bounds and translations are set.
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * The mask resource is read once, in the constructor.
   */
  protected int getMaskCover() {
    return R.drawable.recruit_pg_cover;
  }

}
