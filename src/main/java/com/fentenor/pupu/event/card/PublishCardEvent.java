/*
 * Immutable record of a published card: its id, owner id, cardCat value and message; create builds
 * PublishCardEventValue, which rejects a null message.
 */
package com.fentenor.pupu.event.card;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PublishCardEvent {

  public static PublishCardEvent create(long cardId, long cardOwnerId, int cardCat,
      String message) {
    return new PublishCardEventValue(cardId, cardOwnerId, cardCat, message);
  }
  public abstract long getCardId();
  public abstract long getCardOwnerId();
  public abstract int getCardCat();
  public abstract String getMessage();
}
