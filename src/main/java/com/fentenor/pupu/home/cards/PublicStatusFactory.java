package com.fentenor.pupu.home.cards;

/**
 * Wraps a card's public status as a supplier.
 */
public final class PublicStatusFactory {

  public static FetchPublicStatusTask.PublicStatusSupplier forStatus(long cardId, int status) {
    // The card and its status are fixed when the supplier is made.
    return new FetchPublicStatusTask.PublicStatusSupplier() {
      @Override public int getStatus() {
        return status;
      }

      @Override public long getCardId() {
        return cardId;
      }
    };
  }

}
