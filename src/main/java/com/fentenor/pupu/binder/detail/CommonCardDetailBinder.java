/*
 * Binds a CommonCard into the common detail layout. It fills the card info row, the caption and
 * the body text, puts an animated loading image on one image view and loads the cover into
 * another.
 */
package com.fentenor.pupu.binder.detail;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.HeaderCardBinding;
import com.fentenor.pupu.model.card.common.CommonCard;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.CardInfoView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class CommonCardDetailBinder implements CardDetailViewBinder<CommonCard> {

    public CommonCardDetailBinder() {
    }

    @Override
    public void bind(final View view, CommonCard commonCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        HeaderCardBinding binding = DataBindingUtil.bind(view);
        // The card info view receives the same checker that was passed to this binder.
        binding.subHeaderBinding.cardInfo.bind(commonCard, dashedLineChecker);
        binding.caption.setText(commonCard.getTitle());

        // Falls back to the short description when the description is null or empty; a description
        // of "" with a short description of "Hi" shows "Hi".
        final String content = !TextUtils.isEmpty(commonCard.getDescription()) ? commonCard.getDescription() :
                commonCard.getShortDes();
        binding.titleText.setText(content);
        binding.titleText.setGravity(commonCard.isDescriptionAlignCenter() ? Gravity.START : Gravity.CENTER_HORIZONTAL);

        // The builder is held as the abstract type, so it is cast back to
        // PipelineDraweeControllerBuilder to build. Autoplay starts the raw loading animation once
        // it is loaded.
        final AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setUri(FrescoImageView.resourceToUri(view.getContext(), R.raw.loading));
        builder.setAutoPlayAnimations(true);

        AbstractDraweeController draweeController = ((PipelineDraweeControllerBuilder) builder)
                .build();

        binding.coverImage.setController(draweeController);
        // The cover goes to scaleImage, not coverImage, so the loading animation keeps its place.
        // Without a cover URL, scaleImage is left untouched.
        if (!TextUtils.isEmpty(commonCard.getCoverUrl())) {
            binding.scaleImage.setImageURI(Uri.parse(commonCard.getCoverUrl()));
        }

    }

    @Override
    public int getViewType() {
        return R.layout.card_detail_common_layout;
    }
}
