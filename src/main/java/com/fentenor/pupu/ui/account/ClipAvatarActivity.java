package com.fentenor.pupu.ui.account;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.BaseClipActivity;
import com.soundcloud.android.crop.Crop;

/**
 * Picks a photo and clips it square for the avatar. The clipped file's Uri comes back as the
 * result data with RESULT_OK.
 */
public class ClipAvatarActivity extends BaseClipActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_avatar;
    }

    @Override
    public Crop configureCrop(Crop builder) {
        return builder.asSquare().withMaxSize(500, 500);
    }
}
