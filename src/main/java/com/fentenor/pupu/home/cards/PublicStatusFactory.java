package com.fentenor.pupu.home.cards;

/**
 * Wraps a public status int as a supplier.
 */
public final class PublicStatusFactory {

  public static FetchPublicStatusTask.PublicStatusSupplier forStatus(int status) {
    // The status is fixed when the supplier is made.
    return () -> status;
  }

}
