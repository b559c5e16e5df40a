/*
 * Concrete value behind PublishCardEvent holding three numeric fields and a required message;
 * equals, hashCode and toString all use the four fields in the order cardId, cardOwnerId, cardCat,
 * message.
 */
package com.fentenor.pupu.event.card;

final class PublishCardEventValue extends PublishCardEvent {
  private final long cardId;
  private final long cardOwnerId;
  private final int cardCat;
  private final String message;

  PublishCardEventValue(long cardId, long cardOwnerId, int cardCat,
      String message) {
    this.cardId = cardId;
    this.cardOwnerId = cardOwnerId;
    this.cardCat = cardCat;
    // Only the message can be null, since the other fields are primitives; a null message throws
    // here.
    if (message == null) {
      throw new NullPointerException("Null message");
    } else {
      this.message = message;
    }
  }

  @Override
  public int getCardCat() {
    return cardCat;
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
  public String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PublishCardEvent) {
      PublishCardEvent that = (PublishCardEvent) o;
      // Numbers are compared with == and the message with String.equals; any PublishCardEvent
      // implementation can compare equal to this one.
      return (this.cardId == that.getCardId())
           && (this.cardOwnerId == that.getCardOwnerId())
           && (this.cardCat == that.getCardCat())
           && (this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id to 32 bits by XOR-ing its high half onto its low half, as Long.hashCode
    // does; an id of 4294967301 (high half 1, low half 5) contributes 4.
    h ^= (this.cardId >>> 32) ^ this.cardId;
    h *= 1000003;
    h ^= (this.cardOwnerId >>> 32) ^ this.cardOwnerId;
    h *= 1000003;
    // cardCat is already an int, so it is XOR-ed in as is.
    h ^= this.cardCat;
    h *= 1000003;
    h ^= this.message.hashCode();
    return h;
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

}
