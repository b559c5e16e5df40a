/*
 * Static helpers that load, decode, reshape, blur, shrink and save Android bitmaps, keeping no
 * state between calls. Saving goes through saveBitmap, which saveToCache and saveToGallery wrap
 * with a target directory. Checked I/O failures leave these methods unchecked through rethrow.
 * loadBitmap instead wraps a Fresco image-pipeline fetch in an Observable.
 */
package com.fentenor.pupu.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.facebook.common.references.CloseableReference;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

@SuppressWarnings("unused")
public class BitmapUtil {

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    // The cast is unchecked, so it never fails here: T is inferred as RuntimeException at each
    // call site and the original checked exception propagates unchanged. The declared return type
    // only lets callers write throw rethrow(e) so the compiler sees the branch end.
    throw (T)x;
  }

  private BitmapUtil() {
  }

  /**
   * Creates missing parents first by recursing on getParent, and stops when the parent is null or
   * empty. A failed mkdir is only logged; the later FileOutputStream then fails with
   * FileNotFoundException, which saveBitmap rethrows.
   */
  private static void ensureDirectory(String dir) {
    if (!TextUtils.isEmpty(dir)) {
      File dest = new File(dir);
      if (!dest.exists()) {
        ensureDirectory(dest.getParent());
        boolean ok = dest.mkdir();
        if (!ok) {
          Log.e(BitmapUtil.class.getName(), "createParent error : " + dir);
        }
      }
    }
  }

  public static Bitmap loadBitmapFromIntent(Context context, Intent data) {
    // Throws NullPointerException when the intent carries no data Uri. The stream is closed by
    // try-with-resources once decoding ends, and decodeStream yields null for content it cannot
    // decode.
    try (java.io.InputStream in = context.getContentResolver()
        .openInputStream(
            Objects.requireNonNull(data.getData())
        )) {
      return BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      throw rethrow(e);
    }
  }

  /**
   * Example: a 100x50 source with border 4 gives a 108x58 bitmap filled with color. The source is
   * drawn at (4, 4), so 4 pixels of color show on each side.
   */
  public static Bitmap addBorder(Bitmap src, int border, int color) {
    int width = src.getWidth();
    int height = src.getHeight();
    int newWidth = width + 2 * border;
    int newHeight = height + 2 * border;
    Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, src.getConfig());
    Canvas canvas = new Canvas(dest);
    canvas.drawColor(color);
    canvas.drawBitmap(src, border, border, null);
    return dest;
  }

  public static String saveToCache(Context context, Bitmap bitmap) {
    return saveBitmap(bitmap, context.getExternalCacheDir().getPath());
  }

  public static String saveBitmap(Bitmap bitmap, String dir) {
    try {
      ensureDirectory(dir);

      Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
      // The name is the current time in milliseconds plus the enum name of the format, such as
      // 1234.JPEG. Two saves into one directory within the same millisecond therefore write the
      // same file.
      String filename = String.format("%s.%s", System.currentTimeMillis(), format);
      File destFile = new File(dir, filename);
      try (FileOutputStream out = new FileOutputStream(destFile)) {
        bitmap.compress(format, 95, out);
      }
      return destFile.getPath();
    } catch (IOException e) {
      throw rethrow(e);
    }
  }

  public static String saveToGallery(Context context, Bitmap bitmap) {
    // The file is stored under Pictures/sampleapp on shared external storage and then handed to
    // the media scanner so gallery apps list it. The scan runs asynchronously, and no completion
    // callback is given.
    String path = Environment.getExternalStorageDirectory().getPath() + "/Pictures/sampleapp";
    String file = saveBitmap(bitmap, path);
    MediaScannerConnection.scanFile(context, new String[]{ file }, null, null);
    return file;
  }

  public static Bitmap scaleToScreen(Context context, Bitmap bitmap) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int screenWidth = metrics.widthPixels;
    int screenHeight = metrics.heightPixels;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();

    // The factor fits the whole bitmap on screen without ever enlarging it. Example: 2160x3840 on
    // a 1080x1920 screen gives min(0.5, 0.5, 1) = 0.5 and a 1080x1920 result, while a 500x500
    // bitmap gets 1.
    float scale = Math.min(
        Math.min(
            screenWidth * 1f / width,
            screenHeight * 1f / height
        ), 1);
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
  }

  public static Bitmap cropSquare(Bitmap src) {
    int width = src.getWidth();
    int height = src.getHeight();
    int size = Math.min(width, height);
    // Centered crop: for 400x300 the size is 300 and the crop starts at (50, 0). An odd difference
    // rounds the offset down.
    return Bitmap.createBitmap(src, (width - size) / 2, (height - size) / 2, size, size);
  }

  public static Observable<Bitmap> loadBitmap(Context context, String path) {
    // Nothing is fetched until subscription. Each subscriber starts its own full fetch with the
    // application context and gets either one bitmap followed by completion, or an error wrapping
    // the pipeline's failure cause.
    return Observable.unsafeCreate(emitter -> {
      DataSource dataSource = (DataSource) com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
          .getDataSourceSupplier(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(path)).build(), context.getApplicationContext(),
              com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH)
          .get();
      BaseBitmapDataSubscriber subscriber = new BaseBitmapDataSubscriber() {
        @Override
        protected void onFailureImpl(DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
          emitter.onError(new RuntimeException(dataSource.getFailureCause()));
        }

        @Override
        protected void onNewResultImpl(Bitmap bitmap) {
          // Fresco only guarantees the delivered bitmap during this callback, so it goes through
          // createBitmap before it is emitted.
          Bitmap bmp = Bitmap.createBitmap(bitmap);
          emitter.onNext(bmp);
          emitter.onComplete();
        }
      };
      // CallerThreadExecutor runs the callbacks on whichever thread the data source delivers on,
      // so emissions do not arrive on a fixed thread.
      dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
    });
  }

  public static Bitmap captureView(View view) {
    // The view must already have a non-zero size, since createBitmap rejects a zero width or
    // height.
    Bitmap bitmap = Bitmap
        .createBitmap(view.getWidth(),
            view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Drawable bgDrawable = view.getBackground();
    if (bgDrawable != null) {
      bgDrawable.draw(canvas);
    } else {
      // White fills the bitmap when the view has no background, so uncovered areas come out opaque
      // instead of transparent.
      canvas.drawColor(Color.WHITE);
    }
    view.draw(canvas);
    return bitmap;
  }

  public static boolean isAvailable(Bitmap bitmap) {
    return bitmap != null && !bitmap.isRecycled();
  }

  /**
   * Decodes a drawable, subsampled by powers of two while the result stays at least the requested
   * size. A width or height of 0 or less decodes at full size.
   */
  public static Bitmap decodeResource(Context context, int resId, int reqWidth, int reqHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only the dimensions into outWidth and outHeight, without allocating
    // pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(context.getResources(), resId, options);
    int sampleSize = 1;
    if (reqWidth > 0 && reqHeight > 0) {
      // Example: a 4000x3000 image with 1000x700 requested tries 2 (2000x1500) and 4 (1000x750),
      // both large enough. It stops at 8 because 500 < 1000, so sampleSize is 4.
      while (options.outWidth / (sampleSize * 2) >= reqWidth
          && options.outHeight / (sampleSize * 2) >= reqHeight) {
        sampleSize *= 2;
      }
    }
    options.inJustDecodeBounds = false;
    options.inSampleSize = sampleSize;
    return BitmapFactory.decodeResource(context.getResources(), resId, options);
  }

  public static Bitmap decodeBitmap(String path) {
    // decodeFile also returns null for a missing or undecodable file.
    return path == null ? null : BitmapFactory.decodeFile(path);
  }

  /**
   * Shrinks the bitmap until its JPEG form fits in maxKb kilobytes, as the share SDKs ask of
   * thumbnails, and returns it decoded from that JPEG.
   */
  public static Bitmap compress(Bitmap bitmap, int maxKb) {
    if (!isAvailable(bitmap)) {
      return bitmap;
    }
    Bitmap current = bitmap;
    // Quality steps through 90, 80, 70, 60 and 50. After that it stays at 50, and each further
    // round scales the bitmap to 3/4 of its size, for example 1000x800 to 750x600, then 562x450.
    int quality = 90;
    while (true) {
      java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
      current.compress(Bitmap.CompressFormat.JPEG, quality, out);
      byte[] bytes = out.toByteArray();
      // maxKb counts kilobytes of 1024 bytes, so 32 allows 32768. Stopping once either side
      // reaches 1 pixel ends the loop even when maxKb is 0 or below. The result is decoded from
      // the last JPEG bytes.
      if (bytes.length <= maxKb * 1024 || current.getWidth() <= 1 || current.getHeight() <= 1) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      }
      if (quality > 50) {
        quality -= 10;
      } else {
        current = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() * 3 / 4),
            Math.max(1, current.getHeight() * 3 / 4), true);
      }
    }
  }

  /**
   * A box blur of the given radius in pixels, run twice (horizontally then vertically) on a copy.
   */
  public static Bitmap blur(Bitmap src, float radius) {
    // The radius is rounded and kept at least 1: 0.4 gives 1 and 2.6 gives 3. The two passes
    // alternate buffers, so the vertical pass writes its result back into pixels. The output is
    // ARGB_8888 whatever the source config.
    int r = Math.max(1, Math.round(radius));
    int w = src.getWidth();
    int h = src.getHeight();
    int[] pixels = new int[w * h];
    src.getPixels(pixels, 0, w, 0, 0, w, h);
    int[] tmp = new int[w * h];
    boxBlur(pixels, tmp, w, h, r, true);
    boxBlur(tmp, pixels, w, h, r, false);
    Bitmap dest = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    dest.setPixels(pixels, 0, w, 0, 0, w, h);
    return dest;
  }

  /**
   * A line is a row when horizontal and a column otherwise, and i walks along it; the index maps
   * to line*w+i or i*w+line to match. Each channel is averaged over the window i-r..i+r clipped to
   * the line, so at the ends fewer samples count: with r = 1 the first pixel averages 2, not 3. n
   * is never 0 because the window always includes i.
   */
  private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
    int lines = horizontal ? h : w;
    int length = horizontal ? w : h;
    for (int line = 0; line < lines; line++) {
      for (int i = 0; i < length; i++) {
        int a = 0, red = 0, g = 0, b = 0, n = 0;
        for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
          int c = in[horizontal ? line * w + k : k * w + line];
          // The unsigned shift keeps alpha in 0..255; a signed shift would sign-extend pixels
          // whose alpha is 128 or more.
          a += c >>> 24;
          red += (c >> 16) & 0xff;
          g += (c >> 8) & 0xff;
          b += c & 0xff;
          n++;
        }
        out[horizontal ? line * w + i : i * w + line] =
            ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
      }
    }
  }

  /**
   * The file path behind a picked image: the Uri's own path for a file Uri, else the media
   * store's DATA column, or null when it has none.
   */
  public static String getImagePath(Context context, Uri uri) {
    if ("file".equals(uri.getScheme())) {
      return uri.getPath();
    }
    String[] projection = {android.provider.MediaStore.Images.Media.DATA};
    try (android.database.Cursor cursor =
             context.getContentResolver().query(uri, projection, null, null, null)) {
      // Only the first row is read. Try-with-resources skips closing a null cursor, and that case
      // falls through to null.
      if (cursor != null && cursor.moveToFirst()) {
        return cursor.getString(0);
      }
    }
    return null;
  }
}
