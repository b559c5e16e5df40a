package com.fentenor.pupu.ui.card;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Picasso target for the background. Null bitmaps are ignored, and failures and placeholders
 * change nothing, so the previous background stays.
 */
class BaseCardListActivity$1 implements Target {
    
    BaseCardListActivity$1(BaseCardListActivity activity) {
        this.activity = activity;
    }
    
    final BaseCardListActivity activity;

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (bitmap != null) {
            // Stored before applyBackground, which reads this field.
            activity.backgroundBitmap = bitmap;
            activity.applyBackground();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBitmapFailed(Drawable errorDrawable) { }

    @SuppressWarnings("deprecation")
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
