/*
 * Listener for the pay-code screen. A click sends the entered text to enqueueAccountCheck, and a
 * UserFetchJob result event runs the stored runnable on the main thread.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.util.function.ValueSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PayCodeCallback implements PayCodeFragment.PayCodeListener {

  final Runnable runnable;
  final ValueSupplier viewSupplier;

  PayCodeCallback(Runnable runnable, ValueSupplier viewSupplier) {
    this.runnable = runnable;
    this.viewSupplier = viewSupplier;
  }

  @Override
  public void onClick() {
    // The supplier yields the fragment's view, which is already assigned by the time the click
    // listener is bound.
    ServiceFacade
        .getInstance()
        .enqueueAccountCheck(((PayCodeFragment.PayCodeView) viewSupplier.get()).getText());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UserFetchJob.ResultProvider event) {
    runnable.run();
  }
}
