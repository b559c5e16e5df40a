package com.fentenor.pupu.ui.card;

/**
 * Value object. Equality holds against any PreviewParams with the same action, cardId and cardCat.
 */
abstract class IntentParams extends CardPreviewActivity.PreviewParams {

  IntentParams(int action, long cardId, int cardCat) {
    this.action = action;
    this.cardId = cardId;
    this.cardCat = cardCat;
  }

  @Override int action() { return action; }

  @Override int cardCat() { return cardCat;}

  @Override long cardId() { return cardId;}

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardPreviewActivity.PreviewParams) {
      CardPreviewActivity.PreviewParams that = (CardPreviewActivity.PreviewParams) o;
      return action == that.action() && cardId == that.cardId() && cardCat == that.cardCat();
    }
    return false;
  }

  @Override public int hashCode() {
    int h = (action ^ 0xf4243) * 1000003;
    // Folds the long id into an int. Example: cardId 0x100000002 ^ 0x1 keeps low bits 3.
    return (h ^ (int) (cardId ^ cardId >>> 32)) * 1000003 ^ cardCat;
  }

  @Override public String toString() {
    return "IntentParams{action=" + action + ", cardId=" + cardId + ", cardCat=" + cardCat + "}";
  }

  private final int action;

  private final long cardId;

  private final int cardCat;
}
