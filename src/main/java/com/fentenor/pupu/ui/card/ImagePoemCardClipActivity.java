/*
 * Activity whose only customization is handing the image poem card clip layout to its base class.
 */
package com.fentenor.pupu.ui.card;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.BaseLayoutActivity;

public class ImagePoemCardClipActivity extends BaseLayoutActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_poem_card_clip;
    }
}
