/*
 * Binds a TextCard into the small text layout. It fills the card info header with the given
 * options and draws the icon-font logo, hidden when the model asks. It sets the HTML body,
 * category and title, and aligns the title to the start or the center. A tap on the card layout
 * posts an OnNormalCardClickEvent.
 */
package com.fentenor.pupu.binder.item;

import androidx.databinding.DataBindingUtil;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.databinding.SmallTextCardBinding;
import com.fentenor.pupu.event.card.OnNormalCardClickEvent;
import com.fentenor.pupu.model.card.common.TextCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class TextCardItemBinder implements CardItemViewBinder<TextCard> {

  @Override
  public int getLayoutId() {
    return R.layout.card_small_text_layout;
  }

  @Override
  public void bindView(View itemView, final TextCard model,
      final CardInfoView.CardInfoOptions option) {
    final SmallTextCardBinding binding =
        DataBindingUtil.bind(itemView);
    binding.cardContainer.cardInfo.bind(model, option);
    binding.companyLogo.setTypeface(PUApplication.getInstance().getIconFont());
    // Html.fromHtml decodes the character reference into a single glyph, which the icon font above
    // renders as the logo.
    binding.companyLogo.setText(Html.fromHtml("&#xe61f;"));

    // Both branches set visibility, so reused views are restored correctly.
    if (model.isLogoHidden()) {
      binding.companyLogo.setVisibility(View.GONE);
    } else {
      binding.companyLogo.setVisibility(View.VISIBLE);
    }

    // The body is passed to setTextHtml as HTML and not to setText.
    binding.textContent.setTextHtml(model.getHtmlText());
    binding.category.setText(model.getCategory());
    binding.bookTitle.setText(model.getTitle());
    // isTitleLeft picks START; otherwise the title is centered horizontally.
    binding.bookTitle.setGravity(model.isTitleLeft() ? Gravity.START :
        Gravity.CENTER_HORIZONTAL);
    binding.cardLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BusProvider.getInstance().getBus().post(new OnNormalCardClickEvent(model));
      }
    });
  }
}
