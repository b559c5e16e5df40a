/*
 * Immutable record of a published card: its id, owner id, category number and a message. Only
 * message is null-checked, and the numeric fields accept any value. All four fields take part in
 * equals and hashCode.
 */
package com.fentenor.pupu.event.card;

final class AutoValue_PublishCardEvent extends PublishCardEvent {

  private final long cardId;
  private final long cardOwnerId;
  private final int cardCat;
  private final String message;

  AutoValue_PublishCardEvent(
      long cardId,
      long cardOwnerId,
      int cardCat,
      String message) {
    this.cardId = cardId;
    this.cardOwnerId = cardOwnerId;
    this.cardCat = cardCat;
    // An empty message is accepted; only null is rejected.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @Override
  public long getCardId() {
    return cardId;
  }

  @Override
  public long getCardOwnerId() {
    return cardOwnerId;
  }

  @Override
  public int getCardCat() {
    return cardCat;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "PublishCardEvent{"
         + "cardId=" + cardId + ", "
         + "cardOwnerId=" + cardOwnerId + ", "
         + "cardCat=" + cardCat + ", "
         + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PublishCardEvent) {
      PublishCardEvent that = (PublishCardEvent) o;
      // Primitive fields compare with ==, and the message compares with String.equals.
      return (this.cardId == that.getCardId())
           && (this.cardOwnerId == that.getCardOwnerId())
           && (this.cardCat == that.getCardCat())
           && (this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Folds a long into an int by XORing its high 32 bits onto its low 32, as Long.hashCode does;
    // cardId 5 gives 5, and 1L<<32 gives 1.
    h ^= (int) ((cardId >>> 32) ^ cardId);
    h *= 1000003;
    h ^= (int) ((cardOwnerId >>> 32) ^ cardOwnerId);
    h *= 1000003;
    // The category int is mixed in directly as its own hash.
    h ^= cardCat;
    h *= 1000003;
    h ^= message.hashCode();
    return h;
  }

}
