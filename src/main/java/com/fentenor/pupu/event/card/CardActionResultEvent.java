package com.fentenor.pupu.event.card;

/**
 * Result of adding a card to a package (success true, the card now in pgId) or taking it out.
 */
public class CardActionResultEvent {
  public final boolean success;
  public final long cardId;
  public final long pgId;
  public final String message;

  public CardActionResultEvent(boolean success, long cardId, long pgId, String message) {
    this.success = success;
    this.cardId = cardId;
    this.pgId = pgId;
    this.message = message;
  }
}
