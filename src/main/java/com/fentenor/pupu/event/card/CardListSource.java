package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

public abstract class CardListSource {

  /**
   * Defaults to false until a subclass or caller sets it.
   */
  public boolean hasMore;

  public abstract List<BaseCard> getCards();
}
