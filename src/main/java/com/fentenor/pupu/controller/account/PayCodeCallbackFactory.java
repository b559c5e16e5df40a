/*
 * Builds the pay-code listener as a PayCodeCallback holding the given runnable and view supplier.
 */
package com.fentenor.pupu.controller.account;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.util.function.ValueSupplier;

public final class PayCodeCallbackFactory {

  public static PayCodeFragment.PayCodeListener create(Fragment fragment,
      ValueSupplier<PayCodeFragment.PayCodeView> viewSupplier, Runnable runnable) {
    return new PayCodeCallback(runnable, viewSupplier);
  }
}
