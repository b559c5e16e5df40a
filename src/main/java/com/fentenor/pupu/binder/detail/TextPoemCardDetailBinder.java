/*
 * Binds a poem card into the vertical-text detail layout, colouring the background, title, date
 * and content through the shared theme handler.
 */
package com.fentenor.pupu.binder.detail;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.VerticalTextBinding;
import com.fentenor.pupu.model.card.poem.TextPoemCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class TextPoemCardDetailBinder implements CardDetailViewBinder<TextPoemCard> {

    @Override
    public void bind(View itemView, TextPoemCard textPoemCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        VerticalTextBinding binding = DataBindingUtil.bind(itemView);
        binding.titleInclude.cardInfoView.bind(textPoemCard, dashedLineChecker);
        // The handler comes from a static call, not from the card; all four colour getters below
        // receive the card's one theme index.
        final TextPoemCard.ThemeHandler themeHandler = TextPoemCard.getThemeHandler();
        final int index = textPoemCard.getThemeIndex();
        binding.cardView.setCardBackgroundColor(themeHandler.getBackgroundColor(index));
        binding.subLabelText.setText(textPoemCard.getTitle());
        binding.subLabelText.setTextColor(themeHandler.getTitleColor(index));
        // The label shows the creation date, while the sub-label shows the title.
        binding.labelText.setText(textPoemCard.getCreateDate());
        binding.labelText.setTextColor(themeHandler.getTimeColor(index));
        binding.verticalText.setText(textPoemCard.getContent());
        binding.verticalText.setTextColor(themeHandler.getContentColor(index));
    }

    @Override
    public int getViewType() {
        return R.layout.card_poem_text_detail;
    }
}
