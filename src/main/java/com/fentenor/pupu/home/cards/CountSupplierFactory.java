/*
 * Wraps a fixed int as a FetchCardCountTask.CountSupplier whose getCount returns that same value
 * on every call.
 */
package com.fentenor.pupu.home.cards;

public final class CountSupplierFactory {

  public static FetchCardCountTask.CountSupplier forCount(int count) {
    return () -> count;
  }

}
