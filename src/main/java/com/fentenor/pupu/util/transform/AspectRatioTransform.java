/*
 * A CompositeTransform.Transform whose output size comes from UiUtils.fitSize with the stored
 * ratio, and whose pixels are a centered crop of the source. CompositeTransform calls computeSize
 * to allocate dest, then overlay to fill it.
 */
package com.fentenor.pupu.util.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.fentenor.pupu.util.UiUtils;

public class AspectRatioTransform implements CompositeTransform.Transform {

  private final float ratio;

  public AspectRatioTransform(float ratio) {
    this.ratio = ratio;
  }

  // Copies the centered region of source that matches the size of dest.
  @Override
  public void overlay(Bitmap dest, Bitmap source) {
    int width = dest.getWidth();
    int height = dest.getHeight();
    // Example: a 400x300 source into a 300x300 dest gives offsets (50, 0), and the source
    // rectangle 50..350 by 0..300 is copied at 1:1 scale.
    int srcLeft = (source.getWidth() - width) / 2;
    int srcTop = (source.getHeight() - height) / 2;
    Canvas canvas = new Canvas(dest);
    canvas.drawBitmap(source,
        new Rect(srcLeft, srcTop, srcLeft + width, srcTop + height),
        new Rect(0, 0, width, height),
        null
    );
  }

  @Override
  public int[] computeSize(int srcWidth, int srcHeight) {
    return UiUtils.fitSize(srcWidth, srcHeight, ratio);
  }

  @Override
  public String getName() {
    // The ratio is part of the name, which feeds CompositeTransform's cache key, so transforms
    // with different ratios cache separately.
    return AspectRatioTransform.class.getSimpleName() + "&mRatio=" + ratio;
  }
}
