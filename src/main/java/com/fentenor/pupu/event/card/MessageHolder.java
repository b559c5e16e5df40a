package com.fentenor.pupu.event.card;

public class MessageHolder {
  public String message;
  /**
   * message is stored as given, null included; the field is public and writable.
   */
  public MessageHolder(long userId, long timeId, String message) {
    this.message = message;
  }
}
