/*
 * Binds a RecruitCard into the recruit detail layout, taking the photo, name, colors and questions
 * from the card's data and handing the questions to the recruitQuestion view.
 */
package com.fentenor.pupu.binder.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.RecruitQuestionBinding;
import com.fentenor.pupu.model.card.recruit.RecruitCard;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.card.CardInfoView;

public class RecruitCardDetailBinder implements CardDetailViewBinder<RecruitCard> {

    @Override
    public void bind(View view, RecruitCard recruitCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        RecruitQuestionBinding binding = DataBindingUtil.bind(view);
        binding.cardInfo.cardInfo.bind(recruitCard, dashedLineChecker);


        final RecruitCard.Data data = recruitCard.getData();
        // A null or empty photo URL shows the bundled default recruit image instead.
        if (TextUtils.isEmpty(data.getPhotoUrl())) {

            binding.image.setImage(R.drawable.recruit_card_default_image);
        } else {
            binding.image.setImage(data.getPhotoUrl());
        }

        binding.content.setText(data.getName());
        // The name is always white, while the title color comes from the data's parsed text color.
        binding.content.setTextColor(Color.WHITE);

        binding.title.setTextColor(data.getParsedTextColor());

        // The colors are set before the data, and the question view is then made visible whatever
        // the question list holds.
        binding.recruitQuestion.setColors(Color.WHITE,
                UiUtils.getColorCompat(view.getContext(), R.color.while_ccffffff));
        binding.recruitQuestion.setData(data.getQuestions());

        binding.recruitQuestion.setVisibility(View.VISIBLE);

        // The card background comes from the data's parsed background color.
        binding.card.setCardBackgroundColor(data.getParsedBackgroundColor());
    }

    @Override
    public int getViewType() {
        return R.layout.card_detail_recruit_layout;
    }
}
