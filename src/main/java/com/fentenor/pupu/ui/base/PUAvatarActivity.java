package com.fentenor.pupu.ui.base;

import android.net.Uri;

import com.fentenor.pupu.event.PUWebViewEvent;

/**
 * Picks and crops a new avatar; the cropped file reaches onPhotoSelected.
 */
public abstract class PUAvatarActivity extends PUBaseActivity {

    public void pickAvatarPhoto() {
        pickPhoto();
    }

    @Override
    public final void onPhotoPicked(Uri uri) {
        onPhotoSelected(uri);
    }

    public void onPhotoSelected(Uri photo) {
    }

    public void onEventMainThread(PUWebViewEvent event) {
    }
}
