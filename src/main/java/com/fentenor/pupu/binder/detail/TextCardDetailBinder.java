/*
 * Binds a text card into the detail text layout: card info footer, title, body text with a
 * fallback, and a subtitle built from an HTML divider icon plus a divider word.
 */
package com.fentenor.pupu.binder.detail;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.CardItemBinding6;
import com.fentenor.pupu.model.card.common.TextCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class TextCardDetailBinder implements CardDetailViewBinder<TextCard> {

    @Override
    public void bind(View itemView, TextCard textCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        CardItemBinding6 binding = DataBindingUtil.bind(itemView);
        binding.footer.cardInfo.bind(textCard, dashedLineChecker);
        binding.footerText.setText(textCard.getTitle());
        // An empty or null description falls back to the short description.
        binding.title.setText(TextUtils.isEmpty(textCard.getDescription()) ? textCard.getShortDes() : textCard.getDescription());
        binding.subtitle.setTextHtml(textCard.getDividerIcon());
        // appendWord runs after setTextHtml, so the word follows the icon.
        binding.subtitle.appendWord(textCard.getDividerWord());
        binding.title.setGravity(textCard.isDescriptionAlignCenter() ? Gravity.START : Gravity.CENTER);
    }

    @Override
    public int getViewType() {
        return R.layout.card_detail_text_layout;
    }
}
