/*
 * Wraps a boolean in a FlagSupplier whose isPinned always returns it.
 */
package com.fentenor.pupu.controller.message;

public final class FlagSupplierFactory {

  public static ConversationPinJob.FlagSupplier of(boolean isPinned) {
    return () -> isPinned;
  }
}
