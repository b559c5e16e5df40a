/*
 * Binds a BubbleImageCard into the small image card layout: it loads the image URL into the bubble
 * image and makes that image post an OnNormalCardClickEvent carrying the model. The card info
 * header is not bound, and the options argument is unused.
 */
package com.fentenor.pupu.binder.item;

import androidx.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.databinding.SmallImageCardBinding;
import com.fentenor.pupu.event.card.OnNormalCardClickEvent;
import com.fentenor.pupu.model.card.BubbleImageCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class BubbleImageCardItemBinder implements CardItemViewBinder<BubbleImageCard> {

  @Override
  public int getLayoutId() {
    return R.layout.card_small_image_layout;
  }

  @Override
  public void bindView(View itemView, final BubbleImageCard model,
      final CardInfoView.CardInfoOptions option) {
    final SmallImageCardBinding binding =
        DataBindingUtil.bind(itemView);
    // With an empty URL no image is set, so a view bound earlier keeps its old picture.
    if (!TextUtils.isEmpty(model.getImageUrl())) {
      binding.bubbleImage.setImage(model.getImageUrl());
    }
    binding.bubbleImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The click reaches listeners only through the bus, with the bound model as its payload.
        BusProvider.getInstance().getBus().post(new OnNormalCardClickEvent(model));
      }
    });
  }
}
