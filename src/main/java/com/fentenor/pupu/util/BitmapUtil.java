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

import d.a.d.b.a_2;
import d.a.e.c_2;
import d.a.j.d.b_2;

import f.a.a.b.j;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Static helpers for loading, resizing, cropping, capturing and saving bitmaps.
 */
@SuppressWarnings("unused")
public class BitmapUtil {

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
    // The cast is erased, so x is thrown unchanged; the return type only lets callers write "throw
    // rethrow(e)" as a statement that ends the method.
    throw (T)x;
  }

  private BitmapUtil() {
  }

  /**
   * Creates missing parents first by recursing upward, and stops at a null or empty parent. A
   * failed mkdir is only logged, so a later write into dir fails instead.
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
    try {
      // A null Uri in data throws NullPointerException, and a missing file is rethrown unchecked.
      // decodeStream returns null for content it cannot decode.
      return BitmapFactory.decodeStream(
          context.getContentResolver()
              .openInputStream(
                  Objects.requireNonNull(data.getData())
              )
      );
    } catch (FileNotFoundException e) {
      throw rethrow(e);
    }
  }

  public static Bitmap addBorder(Bitmap src, int border, int color) {
    int width = src.getWidth();
    int height = src.getHeight();
    // The border is added on both sides: 100x50 with border 10 gives 120x70, with src drawn at
    // (10, 10).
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
      // The name is the current millis plus the format name, as "<millis>.JPEG". Two saves into
      // one dir within the same millisecond overwrite each other.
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
    String path = Environment.getExternalStorageDirectory().getPath() + "/Pictures/sampleapp";
    String file = saveBitmap(bitmap, path);
    // The scan makes the new file visible to the media store. No callback is passed, so this
    // returns before the scan finishes.
    MediaScannerConnection.scanFile(context, new String[]{ file }, null, null);
    return file;
  }

  public static Bitmap scaleToScreen(Context context, Bitmap bitmap) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    int screenWidth = metrics.widthPixels;
    int screenHeight = metrics.heightPixels;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();

    // Capped at 1, so images are only shrunk: 2160x1080 on a 1080x1920 screen gives min(0.5, 1.78,
    // 1) = 0.5, which is 1080x540.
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
    // Centered crop: 300x200 gives a 200x200 square starting at (50, 0).
    return Bitmap.createBitmap(src, (width - size) / 2, (height - size) / 2, size, size);
  }

  public static j<Bitmap> loadBitmap(Context context, String path) {
    return j.e0(emitter -> {
      c_2 dataSource = (c_2) d.a.g.b.a.c_2.a()
          .n(d.a.j.l.c_2.r(Uri.parse(path)).a(), context.getApplicationContext(),
              d.a.j.l.b_2.b_3.FULL_FETCH)
          .get();
      b_2 subscriber = new b_2() {
        @Override
        protected void e(c_2<CloseableReference<d.a.j.h.b_2>> dataSource) {
          emitter.b(new RuntimeException(dataSource.e()));
        }

        @Override
        protected void g(Bitmap bitmap) {
          Bitmap bmp = Bitmap.createBitmap(bitmap);
          emitter.e(bmp);
          emitter.a();
        }
      };
      dataSource.g(subscriber, a_2.a());
    });
  }

  public static Bitmap captureView(View view) {
    // The view must already be laid out; a zero width or height makes createBitmap throw.
    Bitmap bitmap = Bitmap
        .createBitmap(view.getWidth(),
            view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Drawable bgDrawable = view.getBackground();
    if (bgDrawable != null) {
      bgDrawable.draw(canvas);
    } else {
      // Without a background, white is drawn so uncovered pixels are not left transparent.
      canvas.drawColor(Color.WHITE);
    }
    view.draw(canvas);
    return bitmap;
  }
}
