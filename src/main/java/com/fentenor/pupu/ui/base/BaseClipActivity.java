package com.fentenor.pupu.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.soundcloud.android.crop.Crop;

/**
 * Picks an image from the gallery, lets the user clip it, and returns RESULT_OK with the clipped
 * file's Uri as the result data. Leaving the gallery or the clipping returns RESULT_CANCELED.
 */
public abstract class BaseClipActivity extends BaseActivity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (savedInstanceState == null) {
            pickPhoto();
        }
    }

    @Override
    public void onPhotoPicked(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK
                && (requestCode == Crop.REQUEST_PICK || requestCode == Crop.REQUEST_CROP)) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
