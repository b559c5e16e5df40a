/*
 * Supplies the card_explore layout. bindView sets no data and no listener, so the view shows only
 * what the layout defines.
 */
package com.fentenor.pupu.binder.item;

import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.card.custom.ExploreCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class ExploreCardBinder implements CardItemViewBinder<ExploreCard> {

  @Override
  public int getLayoutId() {
    return R.layout.card_explore;
  }

  @Override
  public void bindView(View itemView, final ExploreCard model,
      final CardInfoView.CardInfoOptions option) {
  }

}
