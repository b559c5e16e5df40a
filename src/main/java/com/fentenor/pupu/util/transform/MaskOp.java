/*
 * A CanvasOp that decodes a drawable resource and draws it stretched over the given area, blended
 * with an optional PorterDuff mode. Only the application context is kept, so the op holds no
 * activity.
 */
package com.fentenor.pupu.util.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class MaskOp implements CompositeTransform.CanvasOp {

  private final int maskId;
  private final Context context;
  private final Paint paint;

  public MaskOp(Context context, int maskId){
    this(context, maskId, null);
  }

  public MaskOp(Context context, int maskId, PorterDuff.Mode mode) {
    this.context = context.getApplicationContext();
    this.maskId = maskId;
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // With no mode, the paint has no Xfermode and the mask is drawn with normal source-over
    // blending.
    paint.setXfermode(mode == null ? null : new PorterDuffXfermode(mode));
  }


  @Override
  public void draw(Canvas canvas, int x, int y, int width, int height) {
    // The resource is decoded on every draw. Rect takes right and bottom, so width and height act
    // as the far edges; CompositeTransform passes x and y of 0, where both readings agree.
    Bitmap mask = BitmapFactory.decodeResource(context.getResources(), maskId);
    canvas.drawBitmap(mask, null, new Rect(x, y, width, height), paint);
  }

  @Override
  public String getName() {
    // maskId goes into the name, so each mask yields a distinct CompositeTransform cache key.
    return MaskOp.class.getSimpleName() + "&mMaskId=" + maskId;
  }
}
