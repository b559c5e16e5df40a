/*
 * Builds the view for the animated guide page. It inflates the layout, binds it and returns an
 * ImageGuideViewImpl. The two outer images cannot be sized until the middle image has a height. So
 * the code waits for the middle image's first layout, then scales both outer images to 21/51 of
 * that height and shifts them in opposite directions.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.GuidelineBaseBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

import lombok.val;

public final class ImageGuideFactory {

    public static AnimatedGuidePage.AnimatedGuideView createImageGuide(Context context) {

        View layout = UiUtils.inflateLayout(context, R.layout.activity_register_guide7);
        val binding = DataBindingUtil.<GuidelineBaseBinding>bind(layout);
        ObjectUtil.requireNonNullValue(binding);
        // Once the middle image is laid out, size the outer images from its height.
        UiUtils.onLayoutOnce(binding.image2)
                .map(View::getHeight)
                .map(integer -> integer * 21 / 51)
                .doOnSuccess(integer -> {
                    scaleImage(binding.image1, R.drawable.register_guide7_1, integer);
                    scaleImage(binding.image3, R.drawable.register_guide7_3, integer);
                    // With 210, image1 moves down by 105 px and image3 moves up by 105 px.
                    binding.image1.setTranslationY(integer / 2);
                    binding.image3.setTranslationY(-integer / 2);
                }).subscribe();

        return new ImageGuideViewImpl(layout, binding);
    }

    /**
     * Decodes the drawable and sets the view's existing layout params to the new height. The width
     * keeps the bitmap's aspect ratio.
     */
    public static void scaleImage(ImageView img, int resId, int newHeight) {
        val bitmap = BitmapFactory.decodeResource(img.getResources(), resId);
        val lp = img.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For example, a 300x600 bitmap
        // scaled to height 210 gets width 300 * 210 / 600 = 105.
        lp.width = bitmap.getWidth() * newHeight / bitmap.getHeight();
        lp.height = newHeight;
        img.setImageBitmap(bitmap);
    }
}
