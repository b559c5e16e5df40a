package com.fentenor.pupu.ui.passport;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import io.reactivex.rxjava3.core.Observer;

/**
 * Hands the bitmap of a Fresco fetch to the editor's image stream. Fresco releases its bitmap once
 * onNewResultImpl returns, so a copy is emitted. A failed fetch emits nothing.
 */
class BitmapCallback extends BaseBitmapDataSubscriber {

    final EditPassportActivity activity;

    final Observer<? super Bitmap> emitter;

    BitmapCallback(EditPassportActivity activity, Observer<? super Bitmap> emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        if (bitmap == null || activity.isFinishing()) {
            return;
        }
        emitter.onNext(bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false));
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Throwable cause = dataSource.getFailureCause();
        if (cause != null) {
            cause.printStackTrace();
        }
    }
}
