/*
 * Inflates the layout for the three-image guide, finds its left, middle and right images and wraps
 * them in a GuideTextViewImpl. The constructor takes them in left, right, middle order.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

import lombok.val;

public final class ThreeImageGuideFactory {

    public static GuideTextFragment.GuideView createThreeImageGuide(Context context) {

        val layout = UiUtils.inflateLayout(context, R.layout.activity_register_guide8);

        val imageLeft = layout.findViewById(R.id.image_left);
        val imageMid = layout.findViewById(R.id.image_mid);
        val imageRight = layout.findViewById(R.id.image_right);

        return new GuideTextViewImpl(layout, imageLeft, imageRight, imageMid);
    }
}
