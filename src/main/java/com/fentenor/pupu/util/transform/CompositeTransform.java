package com.fentenor.pupu.util.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.fentenor.pupu.util.NullableValue;

import d.a.b.a.d_2;
import d.a.b.a.i_2;
import d.a.j.b.f_2;
import d.a.j.l.a_2;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

/**
 * Resizes the source with an optional Transform, then draws each CanvasOp over the whole result.
 */
public class CompositeTransform extends a_2 {

  private final Iterable<CanvasOp> ops;
  private final Transform transform;
  private final String name;
  private final d_2 cacheKey;

  private CompositeTransform(Transform transform, Iterable<CanvasOp> ops) {
    this.transform = transform;
    this.ops = ops;
    // For example, AspectRatioTransform with ratio 1.0 and one MaskOp with id 5 give
    // "CompositeTransform{AspectRatioTransform&mRatio=1.0, [MaskOp&mMaskId=5]}". A null transform
    // appears as "null".
    this.name = (String) Observable.fromIterable(ops)
                 .map(CanvasOp::getName)
                 .reduce((o1, o2) -> o1 + ", " + o2)
                 .map(op -> "[" + op + "]")
                 .map(
                     op -> NullableValue.of(this.transform).map(Transform::getName).orElse("null")
                         + ", " + op
                 )
                 .map(op -> "{" + op + "}")
                 .map(op -> CompositeTransform.class.getSimpleName() + op)
                 .blockingGet();
    // The cache key comes from name alone, so every getName must include each parameter that
    // changes the output.
    this.cacheKey = new i_2(name);
  }

  public static CompositeTransform of(Transform transform, CanvasOp ... ops) {
    return new CompositeTransform(transform, Arrays.asList(ops));
  }

  public static CompositeTransform ofOps(CanvasOp ... ops) {
    return of(null, ops);
  }

  @Override
  public CloseableReference<Bitmap> b(Bitmap bitmap, f_2 bitmapFactory) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (transform != null) {
      int[] newSize = transform.computeSize(width, height);
      width = newSize[0];
      height = newSize[1];
    }
    Bitmap.Config config = bitmap.getConfig();
    CloseableReference<Bitmap> destRef = bitmapFactory
        .a(width, height, config == null ? a_2.a : config);
    try {
      f(destRef.get(), bitmap);
      // The caller gets its own cloned reference, while the local one is always closed, even when
      // drawing throws.
      return CloseableReference.cloneOrNull(destRef);
    } finally {
      CloseableReference.closeSafely(destRef);
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public d_2 c() {
    return cacheKey;
  }

  @Override
  public void e(Bitmap bitmap) {
    super.e(bitmap);
    Canvas canvas = new Canvas(bitmap);
    // Ops run in list order over the full canvas, so later ops draw on top of earlier ones.
    Observable.fromIterable(ops)
     .doOnNext(op -> op.draw(
         canvas, 0, 0, canvas.getWidth(), canvas.getHeight()
     ))
     .subscribe();
  }

  @Override
  public void f(Bitmap dest, Bitmap src) {
    if (transform != null) {
      // The source is copied into dest first so the ops draw over it.
      transform.overlay(dest, src);
      e(dest);
    } else {
      super.f(dest, src);
    }
  }

  public interface CanvasOp {

    void draw(Canvas canvas, int x, int y, int width, int height);

    String getName();
  }

  public interface Transform {

    void overlay(Bitmap dest, Bitmap source);

    /**
     * Must return at least two elements, width then height; the result sets the size of dest
     * passed to overlay.
     */
    int[] computeSize(int srcWidth, int srcHeight);

    String getName();
  }
}
