/*
 * Holds the card id and action for CardActionJob and gives it value semantics: two jobs are equal
 * when both fields match, and the hash mixes the same two fields.
 */
package com.fentenor.pupu.home.cards;

final class CardActionJobImpl extends CardActionJob {

  private final long cardId;

  private final String action;

  CardActionJobImpl(
      long cardId,
      String action) {
    this.cardId = cardId;
    // A null action is refused here because equals and hashCode call methods on it.
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
  }

  @Override
  long getCardId() {
    return cardId;
  }

  @Override
  String getAction() {
    return action;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CardActionJob is accepted and compared through its getters, not only another
    // CardActionJobImpl.
    if (o instanceof CardActionJob) {
      CardActionJob that = (CardActionJob) o;
      return (this.cardId == that.getCardId())
          && (this.action.equals(that.getAction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The compound assignment narrows the long to int after folding its high half into the low
    // half; for cardId 5 the high half is 0, so this step xors 5 into 1000003, giving 1000006.
    h ^= (cardId >>> 32) ^ cardId;
    h *= 1000003;
    h ^= action.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PUReportCardJob{"
        + "cardId=" + cardId + ", "
        + "action=" + action
        + "}";
  }
}
