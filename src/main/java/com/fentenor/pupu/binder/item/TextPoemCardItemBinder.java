/*
 * Binds a TextPoemCard into the poem text layout. It fills the card info header with the given
 * options. The static ThemeHandler maps the card's theme type to the cover background, title and
 * text colors. The whole item view posts an OnNormalCardClickEvent on tap.
 */
package com.fentenor.pupu.binder.item;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.databinding.PoemTextItemBinding;
import com.fentenor.pupu.event.card.OnNormalCardClickEvent;
import com.fentenor.pupu.model.card.poem.TextPoemCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class TextPoemCardItemBinder implements CardItemViewBinder<TextPoemCard> {

  @Override
  public int getLayoutId() {
    return R.layout.card_poem_text_item;
  }

  @Override
  public void bindView(View itemView, final TextPoemCard model,
      final CardInfoView.CardInfoOptions option) {
    final PoemTextItemBinding binding =
        DataBindingUtil.bind(itemView);

    binding.container.cardInfo.bind(model, option);

    // Each color below comes from this shared handler, keyed by the one theme type, so the cover,
    // heading and poem title stay a matched set.
    TextPoemCard.ThemeHandler handler = TextPoemCard.getThemeHandler();
    int type = model.getThemeType();
    binding.coverContainer.setCardBackgroundColor(handler.getBackgroundColor(type));

    // The bookTitle view shows the category, and the poem's own title goes to poemTitle.
    binding.bookTitle.setText(model.getCategory());
    binding.bookTitle.setTextColor(handler.getTitleColor(type));

    binding.poemTitle.setText(model.getPoemTitle());
    binding.poemTitle.setTextColor(handler.getTextColor(type));

    // The listener is on itemView, so a tap anywhere on the item posts the event.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BusProvider.getInstance().getBus().post(new OnNormalCardClickEvent(model));
      }
    });
  }

}
