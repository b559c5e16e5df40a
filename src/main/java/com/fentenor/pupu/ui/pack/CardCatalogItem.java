/*
 * Wraps one card as a catalog list entry. Both its layout type and its view binding are handed to
 * SalonCardViewBinders, with this wrapper for the layout and the wrapped card for binding.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import com.fentenor.pupu.model.card.BaseCard;

/**
 * 卡片内容
 */

public final class CardCatalogItem implements SalonCatalogActivity.CatalogItem {

  public final BaseCard card;

  public CardCatalogItem(BaseCard card) {
    this.card = card;
  }

  @Override
  public int getType() {
    return SalonCardViewBinders.getItemLayout(this);
  }

  @Override
  public final void bindView(View v) {
    SalonCardViewBinders.bindCardItem(card, v);
  }
}
