/*
 * A Fresco postprocessor that optionally resizes an image with a Transform and then draws a list
 * of CanvasOps over the result. Fresco calls process(Bitmap, PlatformBitmapFactory), which sizes
 * and allocates the destination and hands off to process(dest, src). That overlays the transform's
 * output and then runs process(Bitmap), where every op draws across the whole canvas in list
 * order. The name, built once from the transform and op names, also serves as the cache key.
 */
package com.fentenor.pupu.util.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.fentenor.pupu.util.NullableValue;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

public class CompositeTransform extends BasePostprocessor {

  private final Iterable<CanvasOp> ops;
  private final Transform transform;
  private final String name;
  private final CacheKey cacheKey;

  private CompositeTransform(Transform transform, Iterable<CanvasOp> ops) {
    this.transform = transform;
    this.ops = ops;
    // Example: a transform named T with ops A and B gives CompositeTransform{T, [A, B]}, and no
    // transform with no ops gives CompositeTransform{null, []}. The cache key is this string, so
    // instances whose output differs must differ in name or they share cached results.
    this.name = Observable.fromIterable(ops)
                 .map(CanvasOp::getName)
                 .reduce((o1, o2) -> o1 + ", " + o2)
                 .defaultIfEmpty("")
                 .map(op -> "[" + op + "]")
                 .map(
                     op -> NullableValue.of(this.transform).map(Transform::getName).orElse("null")
                         + ", " + op
                 )
                 .map(op -> "{" + op + "}")
                 .map(op -> CompositeTransform.class.getSimpleName() + op)
                 .blockingGet();
    this.cacheKey = new SimpleCacheKey(name);
  }

  public static CompositeTransform of(Transform transform, CanvasOp ... ops) {
    // Arrays.asList wraps the varargs array, and ops draw in the order given.
    return new CompositeTransform(transform, Arrays.asList(ops));
  }

  public static CompositeTransform ofOps(CanvasOp ... ops) {
    return of(null, ops);
  }

  @Override
  public CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory bitmapFactory) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (transform != null) {
      int[] newSize = transform.computeSize(width, height);
      width = newSize[0];
      height = newSize[1];
    }
    // Without a transform the destination keeps the source size, and a null config falls back to
    // Fresco's default.
    Bitmap.Config config = bitmap.getConfig();
    CloseableReference<Bitmap> destRef = bitmapFactory
        .createBitmap(width, height, config == null ? BasePostprocessor.FALLBACK_BITMAP_CONFIGURATION : config);
    try {
      process(destRef.get(), bitmap);
      // The clone goes to the caller, who must close it. The finally closes only this method's own
      // reference, so the bitmap lives on through the clone and is released if process throws.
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
  public CacheKey getPostprocessorCacheKey() {
    return cacheKey;
  }

  @Override
  public void process(Bitmap bitmap) {
    // The base implementation runs first, then each op draws synchronously over the full canvas.
    super.process(bitmap);
    Canvas canvas = new Canvas(bitmap);
    Observable.fromIterable(ops)
     .doOnNext(op -> op.draw(
         canvas, 0, 0, canvas.getWidth(), canvas.getHeight()
     ))
     .subscribe();
  }

  @Override
  public void process(Bitmap dest, Bitmap src) {
    if (transform != null) {
      transform.overlay(dest, src);
      process(dest);
    } else {
      // The base class copies src into dest and then calls process(dest), which is this class's
      // override, so the ops still run.
      super.process(dest, src);
    }
  }

  public interface CanvasOp {

    void draw(Canvas canvas, int x, int y, int width, int height);

    String getName();
  }

  public interface Transform {

    void overlay(Bitmap dest, Bitmap source);

    int[] computeSize(int srcWidth, int srcHeight);

    String getName();
  }
}
