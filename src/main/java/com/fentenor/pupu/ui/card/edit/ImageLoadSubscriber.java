/*
 * Receives a picked image's bitmap from the image pipeline, hides the activity's loading indicator
 * on failure or success, and on success stores the bitmap made by Bitmap.createBitmap in the
 * activity and passes it with the key to the activity's current fragment on the UI thread.
 */
package com.fentenor.pupu.ui.card.edit;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

class ImageLoadSubscriber extends BaseBitmapDataSubscriber {

  final  CardEditActivity activity;

  final String key;

  ImageLoadSubscriber(CardEditActivity activity, String id) {
    this.activity = activity;
    key = id;
  }

  @Override
  protected void onFailureImpl(DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
    activity.hideLoading();
  }

  @Override
  protected void onNewResultImpl(Bitmap bitmap) {
    activity.hideLoading();
    // The runnable reads activity.currentFragment when it runs on the UI
    // thread, not when it is posted.
    final Bitmap copy = Bitmap.createBitmap(bitmap);
    activity.bitmap = copy;
    activity.runOnUiThread(() -> activity.currentFragment.onImageReady(key, copy));
  }

}
