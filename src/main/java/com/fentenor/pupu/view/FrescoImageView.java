package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

/**
 * 一个加载图片的ImageView
 */
public class FrescoImageView extends SimpleDraweeView {

  // 把图片转换成RGB_565,用于不需要透明度的图片
  public static final Postprocessor DEFAULT_PROCESSOR = new ConfigPostprocessor(
      Bitmap.Config.RGB_565);

  public FrescoImageView(android.content.Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public static String getResourceUri(Context context,
      @DrawableRes int resourceId) {
    return "res://" + context.getPackageName() + "/" + resourceId;
  }


  /**
   * 用uri的路径构造文件uri
   *
   * @param context {@link Context}
   * @param uri 文件uri
   */
  public static String getFileUriFromUri(Context context, Uri uri) {
    return getFileUri(context, uri.getPath());
  }


  /**
   * 构造文件uri
   *
   * @param context {@link Context}
   * @param path 文件路径
   */
  public static String getFileUri(Context context, String path) {
    return "file://" + context.getPackageName() + path;
  }

  public static Uri resourceToUri(Context context, @AnyRes int resId) {
    // Returns null when resId is zero or negative, or when context is null; setImage and
    // setImageWithNoAlpha pass that null on to loadImage.
    if (resId > 0 && context != null) {
      return Uri.parse(getResourceUri(context, resId));
    }
    return null;
  }

  public void loadImage(Uri uri, boolean placeHolder) {
    // true means a plain load with no postprocessing; false rebuilds the controller so the RGB_565
    // postprocessor runs on the decoded image.
    if (placeHolder) {
      setImageURI(uri);
    } else {
      ImageRequest imgRequest = ImageRequestBuilder
          .newBuilderWithSource(uri)
          .setPostprocessor(DEFAULT_PROCESSOR)
          .build();
      DraweeController controller = Fresco.newDraweeControllerBuilder()
          .setImageRequest(imgRequest)
          .setOldController(getController())
          .build();
      setController(controller);
    }
  }

  /**
   * Unlike setImage(String), the url is parsed without an empty check, and the caller chooses the
   * postprocessor.
   */
  public void loadImageWithProcessor(String url, Postprocessor processor) {
    ImageRequest imgRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(url))
            .setPostprocessor(processor)
            .build();
    DraweeController controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(imgRequest)
            .setOldController(getController())
            .build();
    setController(controller);
  }

  public void setImage(@DrawableRes int resId) {
    loadImage(resourceToUri(getContext(), resId), true);
  }


  public void setImageWithNoAlpha(@DrawableRes int resId) {
    Uri uri = resourceToUri(getContext(), resId);
    // A null Uri (invalid resId) takes the setImageURI path, so no ImageRequest is built from
    // null.
    loadImage(uri, uri == null);
  }

  public void setPlaceholder(@DrawableRes int resId) {
    getHierarchy().setPlaceholderImage(resId);
  }

  public void setImage(String url) {
    // A null or empty url only logs a warning; the image currently shown is left as it is.
    if (TextUtils.isEmpty(url)) {
      Log.w(" FrescoImageView ", "url is empty");
      return;
    }
    loadImage(Uri.parse(url), true);
  }


  public void setImageWithNoAlpha(String url) {
    if (TextUtils.isEmpty(url)) {
      Log.w(" FrescoImageView ", "url is empty");
      return;
    }
    loadImage(Uri.parse(url), false);
  }

  // 把图片复制到指定Config的bitmap中
  private static class ConfigPostprocessor extends BasePostprocessor {

    /**
     * Target bitmap config for the copy, for example RGB_565 for DEFAULT_PROCESSOR.
     */
    private final Bitmap.Config config;

    private ConfigPostprocessor(Bitmap.Config config) {
      this.config = config;
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
      // The key is derived from getName(), so postprocessed results are cached per config, and two
      // instances with the same config share cache entries.
      return new SimpleCacheKey(getName());
    }

    @Override
    public String getName() {
      // For example, "ConfigPostprocessor = RGB_565".
      return ConfigPostprocessor.class.getSimpleName() + " = " + config;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap sourceBitmap,
        PlatformBitmapFactory bitmapFactory) {
      // The destination bitmap is allocated from the pipeline's factory with the source's
      // dimensions but this instance's config.
      CloseableReference<Bitmap> destRef = bitmapFactory
          .createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
              config);
      try {
        // The inherited two-argument process fills dest from sourceBitmap, which performs the
        // config conversion.
        process(destRef.get(), sourceBitmap);
        // The caller receives its own clone, and the finally block closes the local reference, so
        // the bitmap stays alive only through the returned reference.
        return CloseableReference.cloneOrNull(destRef);
      } finally {
        CloseableReference.closeSafely(destRef);
      }
    }
  }
}
