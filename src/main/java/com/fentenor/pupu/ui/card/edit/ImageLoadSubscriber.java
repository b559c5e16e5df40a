package com.fentenor.pupu.ui.card.edit;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

import d.a.e.c_2;
import d.a.j.d.b_2;

class ImageLoadSubscriber extends b_2 {

  final  CardEditActivity activity;

  final String key;

  ImageLoadSubscriber(CardEditActivity activity, String id) {
    this.activity = activity;
    key = id;
  }

  @Override
  protected void e(c_2<CloseableReference<d.a.j.h.b_2>> dataSource) {
    activity.hideLoading();
  }

  @Override
  protected void g(Bitmap bitmap) {
    activity.hideLoading();
    // The runnable reads activity.bitmap and activity.currentFragment when it runs on the UI
    // thread, not when it is posted.
    activity.bitmap = Bitmap.createBitmap(bitmap);
    activity.runOnUiThread(() -> activity.currentFragment.onImageReady(key, activity.bitmap));
  }

}
