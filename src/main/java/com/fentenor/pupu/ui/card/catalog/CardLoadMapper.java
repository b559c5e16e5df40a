/*
 * Adapts the catalog activity to the BinderFactory interface so the adapter can ask it for a
 * ViewBinder per list item, along with the load-more footer binder.
 */
package com.fentenor.pupu.ui.card.catalog;

import com.fentenor.pupu.adapter2.BinderFactory;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinders;
import com.fentenor.pupu.model.card.BaseCard;

public final class CardLoadMapper implements BinderFactory {

  public final CardCatalogActivity activity;
  public final CardCatalogActivity.LoadMoreFooterBinder cardInfo;

  public CardLoadMapper(
      CardCatalogActivity activity,
      CardCatalogActivity.LoadMoreFooterBinder cardDataHolder) {
    this.activity = activity;
    this.cardInfo = cardDataHolder;
  }

  @Override
  public final ViewBinder create(Object card) {
    // Each item must be a BaseCard; any other type fails this cast with a ClassCastException.
    return activity.selectBinder(cardInfo, (BaseCard) card);
  }

  @Override
  public BinderFactory wrap() {
    return ViewBinders.wrap(this);
  }
}
