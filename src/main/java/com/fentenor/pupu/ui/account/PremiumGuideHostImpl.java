/*
 * PremiumGuideHost that wraps an Activity and forwards each call to PremiumGuideNavigator. It
 * passes itself so the navigator can read the activity back through getActivity.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;

public final class PremiumGuideHostImpl implements PremiumGuideActivity.PremiumGuideHost {

  public final Activity activity;

  public PremiumGuideHostImpl(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final Activity getActivity() {
    return PremiumGuideNavigator.getActivity(activity);
  }

  @Override
  public void openProtocol() {
    PremiumGuideNavigator.openRegister(this);
  }

  @Override
  public void openPayment() {
    PremiumGuideNavigator.openPremiumPay(this);
  }
}
