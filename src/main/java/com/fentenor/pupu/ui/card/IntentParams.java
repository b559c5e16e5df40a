/*
 * Abstract PreviewParams that stores a card type, card id and action as final fields and
 * implements value equality, hashing and toString over those three values.
 */
package com.fentenor.pupu.ui.card;

/**
 * Value object. Equality holds against any PreviewParams with the same type, cardId and action.
 */
abstract class IntentParams extends CardPreviewActivity.PreviewParams {

  IntentParams(int type, long cardId, int action) {
    this.type = type;
    this.cardId = cardId;
    this.action = action;
  }

  @Override int action() { return action; }

  @Override int type() { return type;}

  @Override long cardId() { return cardId;}

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardPreviewActivity.PreviewParams) {
      CardPreviewActivity.PreviewParams that = (CardPreviewActivity.PreviewParams) o;
      return type == that.type() && cardId == that.cardId() && action == that.action();
    }
    return false;
  }

  @Override public int hashCode() {
    // Mixes the fields in a fixed order, type, then cardId folded to an int from its two halves,
    // then action, so swapping type and action values gives a different hash.
    int h = (type ^ 0xf4243) * 1000003;
    return (h ^ (int) (cardId ^ cardId >>> 32)) * 1000003 ^ action;
  }

  @Override public String toString() {
    return "IntentParams{type=" + type + ", cardId=" + cardId + ", action=" + action + "}";
  }

  private final int type;

  private final long cardId;

  private final int action;
}
