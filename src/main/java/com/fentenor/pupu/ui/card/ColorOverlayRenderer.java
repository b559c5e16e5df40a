/*
 * A composite-transform step that fills the base bitmap with a solid color and then draws the
 * overlay bitmap over it at the top-left corner, keeping the output size unchanged.
 */
package com.fentenor.pupu.ui.card;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.TransformUtil;

class ColorOverlayRenderer implements CompositeTransform.Transform {

  ColorOverlayRenderer(RecyclerView.Adapter<?> adapter, int color) {
    this.color = color;
  }

  @Override
  public void overlay(Bitmap base, Bitmap overlay) {
    // The Canvas draws straight into base, so base must be a mutable bitmap and is changed in
    // place.
    Canvas canvas = new Canvas(base);
    canvas.drawColor(color);
    canvas.drawBitmap(overlay, 0, 0, null);
  }

  @Override
  public int[] computeSize(int width, int height) {
    // Returns the input dimensions, for example 200 by 300 stays 200 by 300.
    return new int[] {width, height};
  }

  @Override
  public String getName() {
    return TransformUtil.getTransformName(this);
  }

  final int color;
}
