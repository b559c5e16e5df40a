package com.fentenor.pupu.event.card;

public class MessageHolder {
  public String message;
  /** The card the answer is about. */
  public long cardId;
  /**
   * message is stored as given, null included; the field is public and writable.
   */
  public MessageHolder(long cardId, long timeId, String message) {
    this.cardId = cardId;
    this.message = message;
  }
}
