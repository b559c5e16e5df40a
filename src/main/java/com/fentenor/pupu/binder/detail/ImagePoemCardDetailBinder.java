/*
 * Binds an ImagePoemCard into the poem image detail layout. It fills the card info row with the
 * checker it is given, then sets the image from the card's image URL and the text from its
 * content.
 */
package com.fentenor.pupu.binder.detail;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.CardHolderBinding;
import com.fentenor.pupu.model.card.poem.ImagePoemCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class ImagePoemCardDetailBinder implements CardDetailViewBinder<ImagePoemCard> {
    @Override
    public void bind(View view, ImagePoemCard imagePoemCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        CardHolderBinding binding = DataBindingUtil.bind(view);

        binding.cardInfoLayout.cardInfo.bind(imagePoemCard, dashedLineChecker);

        binding.image.setImage(imagePoemCard.getImageUrl());
        binding.content.setText(imagePoemCard.getContent());
    }

    @Override
    public int getViewType() {
        return R.layout.card_poem_image_detail;
    }
}
