/*
 * Binds an ImagePoemCard into the poem image layout. It fills the card info header with the given
 * options, loads the cover, and shows the subtitle on one non-focusable line. The whole item view
 * posts an OnNormalCardClickEvent when tapped.
 */
package com.fentenor.pupu.binder.item;

import androidx.databinding.DataBindingUtil;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.databinding.PoemImageItemBinding;
import com.fentenor.pupu.event.card.OnNormalCardClickEvent;
import com.fentenor.pupu.model.card.poem.ImagePoemCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class ImagePoemCardItemBinder implements CardItemViewBinder<ImagePoemCard> {

  @Override
  public int getLayoutId() {
    return R.layout.card_poem_image_item;
  }

  @Override
  public void bindView(View itemView, final ImagePoemCard model,
      final CardInfoView.CardInfoOptions option) {
    final PoemImageItemBinding binding =
        DataBindingUtil.bind(itemView);

    binding.container.cardInfo.bind(model, option);

    // Unlike the other image binders, it passes the cover URL on without an empty check.
    binding.poemCover.setImage(model.getCoverUrl());
    binding.poemSubtitle.setMaxLines(1);
    // Keeping the subtitle non-focusable keeps focus and taps on the item view, whose listener
    // below handles the click.
    binding.poemSubtitle.setFocusable(false);
    binding.poemSubtitle.setText(model.getSubtitle());

    // The listener sits on itemView rather than a child view, so the whole item is the tap target.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        BusProvider.getInstance().getBus().post(new OnNormalCardClickEvent(model));
      }
    });
  }

}
