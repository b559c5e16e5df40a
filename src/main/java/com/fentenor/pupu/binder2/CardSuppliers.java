/*
 * Wraps a card in a CardSupplier that returns it unchanged, null included.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.model.card.BaseCard;

public final class CardSuppliers {

  public static CardSupplier of(BaseCard card) {
    return () -> card;
  }
}
