/*
 * Navigator bound to one activity. Each start method hands the navigator itself to the matching
 * static VipNavigation helper, which reads the activity back through getActivity.
 */
package com.fentenor.pupu.ui.profile;

import android.app.Activity;

public final class VipNavigatorImpl implements VipActivity.VipNavigator {
  /**
   * The launch helpers reach this field only through getActivity.
   */
  public final Activity activity;

  public VipNavigatorImpl(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final Activity getActivity() {
    return VipNavigation.getActivity(activity);
  }

  @Override
  public void startUserRenewal() {
    VipNavigation.startUserRenewal(VipNavigatorImpl.this);
  }

  @Override
  public void startPremiumGuide() {
    VipNavigation.startPremiumGuide(VipNavigatorImpl.this);
  }

  @Override
  public void startPremiumPay() {
    VipNavigation.startPremiumPay(VipNavigatorImpl.this);
  }

  @Override
  public void startRecruitDossier(long timeStamp) {
    VipNavigation.startRecruitDossier(VipNavigatorImpl.this, timeStamp);
  }
}
