/*
 * Shows a small package item either as a plain Fresco image or, for passport items, as a bitmap
 * drawn into a ClipSmallPassportView. For passports, bind requests the decoded bitmap straight
 * from the image pipeline. The subscriber copies the bitmap and posts it to a Handler, and the
 * view applies it only if the request is still the one stored in currentDataSource. Each bind
 * replaces or clears that field, so late results from earlier binds are dropped. An empty image
 * URL hides both views.
 */
package com.fentenor.pupu.view.packageview.pgitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PackageItem;
import com.fentenor.pupu.view.ClipSmallPassportView;
import com.fentenor.pupu.view.FrescoImageView;

public class PassportSmallItemView extends BasePackageItemView {

  private FrescoImageView image;
  private ClipSmallPassportView passportCover;
  /**
   * The Handler binds to the looper of the thread that constructs the view; bitmap results are
   * posted back through it.
   */
  private Handler handler = new Handler();
  /**
   * The bitmap request for the item currently bound, or null if none.
   */
  private com.facebook.datasource.DataSource currentDataSource;

  public PassportSmallItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    image = (FrescoImageView) findChild(R.id.image);
    passportCover = (ClipSmallPassportView) findChild(R.id.passport_cover_image);
  }

  @Override protected int getContentLayoutId() {
    return R.layout.package_passport_small_item_view;
  }

  @Override
  public void bind(PackageItem item, @Nullable ItemDisplayOptions options) {
    // Clearing the field first means a result still pending from a previous bind fails the
    // identity check below, whichever branch this bind takes.
    currentDataSource = null;
    // An empty URL hides both the cover and the image view.
    if (TextUtils.isEmpty(item.getImageUrl())) {
      // we don't have the cover image, hide the passport cover view
      passportCover.setVisibility(GONE);
      image.setVisibility(GONE);
    } else if (item.isPassport()) {
      image.setVisibility(GONE);
      passportCover.setVisibility(VISIBLE);
      com.facebook.imagepipeline.request.ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getImageUrl())).build();
      // The FULL_FETCH level lets the request go past the caches to the image's source, and the
      // decoded bitmap comes back without a drawee controller.
      final com.facebook.datasource.DataSource dataSource = (com.facebook.datasource.DataSource) com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
          .getDataSourceSupplier(request, getContext().getApplicationContext(),
              com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH)
          .get();
      currentDataSource = dataSource;
      dataSource.subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
        @Override protected void onNewResultImpl(final Bitmap bitmap) {
          // The bitmap handed to this callback is only guaranteed valid during it, so createBitmap
          // is called before the Runnable runs later.
          final Bitmap copy = Bitmap.createBitmap(bitmap);
          if (passportCover != null) {
            // CallerThreadExecutor runs this callback on whichever thread delivers the result, so
            // the view update is posted to the handler.
            handler.post(new Runnable() {
              @Override public void run() {
                // Only the request from the latest bind may update the cover. A result from a
                // replaced request is discarded even if it arrives later.
                if (dataSource == currentDataSource) {
                  passportCover.setImageBitmap(copy);
                }
              }
            });
          }
        }

        @Override
        protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
          // TODO: handle case of bitmap request failed
        }
      }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
    } else {
      // Non-passport items use the regular Fresco path, and the cover is hidden so an earlier
      // passport bitmap does not show.
      passportCover.setVisibility(GONE);
      image.setVisibility(VISIBLE);
      image.setImage(item.getImageUrl());
    }
  }

  /**
   * Both children are sized by the inflated layout, so nothing is adjusted here.
   */
  @Override protected void applyLayout(int widthMeasureSpec, int heightMeasureSpec) {
    //do nothing
  }
}
