/*
 * Binds an EntireImageCard into its detail layout. Card flags set the text colors, shadows and
 * gravity. An animated loading controller is set on the image view before the cover is requested
 * for it. When the card has a theme color, that color fills the card background and a fade
 * gradient.
 */
package com.fentenor.pupu.binder.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.CardItemBinding3;
import com.fentenor.pupu.model.card.common.EntireImageCard;
import com.fentenor.pupu.util.ColorUtils;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.CardInfoView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class EntireImageCardDetailBinder implements CardDetailViewBinder<EntireImageCard> {

    public EntireImageCardDetailBinder() {
    }

    @Override
    public void bind(View view, EntireImageCard entireImageCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        CardItemBinding3 binding = DataBindingUtil.bind(view);
        binding.cardInfoLayout.cardInfo.bind(entireImageCard, dashedLineChecker);

        // Only on API 19 and lower are the bottom corner views made visible; on newer versions
        // they keep the visibility the layout gives them.
        if (Build.VERSION.SDK_INT <= 19) {
            binding.cornerBottomLeft.setVisibility(View.VISIBLE);
            binding.cornerBottomRight.setVisibility(View.VISIBLE);
        }

        binding.title.setText(entireImageCard.getTitle());
        // The description falls back to the short description when it is null or empty.
        final String content = !TextUtils.isEmpty(entireImageCard.getDescription()) ? entireImageCard.getDescription() :
                entireImageCard.getShortDes();

        binding.content.setText(content);

        // Inverted text is plain white; otherwise title and content both use the black_BB000000
        // color.
        int textColor = entireImageCard.isTextColorInverted() ? Color.WHITE : UiUtils.getColorCompat(view.getContext(), R.color.black_BB000000);
        binding.title.setTextColor(textColor);
        binding.content.setTextColor(textColor);
        // The date and owner take the same white; a translucent dark strip keeps them readable on the light page.
        binding.cardContainer.setBackgroundColor(entireImageCard.isTextColorInverted() ? 0x66000000 : Color.TRANSPARENT);

        Context context = view.getContext();
        // The shadow radius and both offsets share one size: divider_height in pixels for inverted
        // text, otherwise 0, and a radius of 0 removes the shadow layer. For example, a divider
        // height of 2 px gives a 2 px blur shifted 2 px right and 2 px down.
        int shadow = entireImageCard.isTextColorInverted() ? context.getResources().getDimensionPixelSize(R.dimen.divider_height) : 0;
        binding.title.setShadowLayer(shadow, shadow, shadow, UiUtils.getColorCompat(view.getContext(), R.color.black_55000000));
        binding.content.setShadowLayer(shadow, shadow, shadow, UiUtils.getColorCompat(view.getContext(), R.color.black_55000000));

        binding.title.setGravity(entireImageCard.isTitleAlignCenter() ? Gravity.START : Gravity.CENTER);
        binding.content.setGravity(entireImageCard.isDescriptionAlignCenter() ? Gravity.START : Gravity.CENTER);

        // The loading animation goes in as the controller first and plays automatically; the cover
        // is requested with setImageWithNoAlpha only when a URL exists.
        final AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setUri(FrescoImageView.resourceToUri(context, R.raw.loading));
        builder.setAutoPlayAnimations(true);

        AbstractDraweeController draweeController = ((PipelineDraweeControllerBuilder) builder)
                .build();

        binding.image.setController(draweeController);
        if (!TextUtils.isEmpty(entireImageCard.getCoverUrl())) {
            binding.image.setImageWithNoAlpha(entireImageCard.getCoverUrl());
        }

        // Without a theme color the method stops here, so the card background and fade view keep
        // what the layout or an earlier bind gave them.
        if (TextUtils.isEmpty(entireImageCard.getThemeColor())) {
            return;
        }
        int themeColor = ColorUtils.parseColor(entireImageCard.getThemeColor());
        binding.cardView.setCardBackgroundColor(themeColor);

        // The gradient runs from transparent at the top to the theme color at the bottom, so the
        // fade view blends into the card color.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.TRANSPARENT, themeColor});

        // setBackground exists only from API 16; older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.fadeView.setBackground(gradientDrawable);
        } else {
            binding.fadeView.setBackgroundDrawable(gradientDrawable);
        }

    }

    @Override
    public int getViewType() {
        return R.layout.card_detail_entire_image_layout;
    }
}
