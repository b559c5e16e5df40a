/*
 * Fills the whole view with a bitmap tiled in both directions. The bitmap resource comes from
 * styled attribute index 0, falling back to amulet_bg_pattern; it is decoded once in the
 * constructor and held by the paint's shader.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.R;
import com.fentenor.pupu.StyleableAttrs;

public class PatternBgView extends View {

  private final Paint paint;

  public PatternBgView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.getTheme().obtainStyledAttributes(
        attrs,
        StyleableAttrs.PatternBgView,
        0, 0);
    // The default drawable is used when the attribute is not set.
    int bgResId = a.getResourceId(0, R.drawable.amulet_bg_pattern);
    a.recycle();

    Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), bgResId);
    // REPEAT on both axes tiles the bitmap from the view's top-left corner.
    BitmapShader shader = new BitmapShader(bgBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(shader);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Covers the full bounds, so the tiled shader paints every pixel of the view.
    canvas.drawRect(0, 0,
        getWidth(), getHeight(),
        paint);
  }
}
