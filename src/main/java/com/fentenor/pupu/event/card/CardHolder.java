/*
 * Wraps one card, set in the constructor without a null check and returned unchanged by getCard.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.card.BaseCard;

public class CardHolder {
  private BaseCard card;

  public CardHolder(BaseCard card) {
    this.card = card;
  }

  public BaseCard getCard() {
    return card;
  }
}
