/*
 * Static launch helpers for the VIP screen. Each one starts its target for a result through the
 * navigator's activity, with a distinct request code: renewal 1, pay 2, guide 3, recruit dossier
 * 4. VipActivity.onActivityResult singles out 4 and treats the rest alike.
 */
package com.fentenor.pupu.ui.profile;

import android.app.Activity;

import com.fentenor.pupu.ui.account.PremiumGuideActivity;
import com.fentenor.pupu.ui.account.UserRenewalActivity;
import com.fentenor.pupu.ui.card.detail.RecruitDossierCardDetailActivity;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.util.IntentUtil;

public final class VipNavigation {

  public static void startPremiumPay(VipActivity.VipNavigator navigator) {
    navigator.getActivity().startActivityForResult(
        IntentUtil.newIntent(navigator.getActivity(), PremiumPayActivity.class),
        2
    );
  }

  public static void startUserRenewal(VipActivity.VipNavigator navigator) {
    navigator.getActivity().startActivityForResult(
        IntentUtil.newIntent(navigator.getActivity(), UserRenewalActivity.class),
        1
    );
  }

  public static void startRecruitDossier(VipActivity.VipNavigator navigator, long timeStamp) {
    // The timestamp is passed into the dossier intent through its createIntent helper.
    navigator.getActivity().startActivityForResult(
        RecruitDossierCardDetailActivity.createIntent(navigator.getActivity(),timeStamp),
        4
    );
  }

  public static void startPremiumGuide(VipActivity.VipNavigator navigator) {
    navigator.getActivity().startActivityForResult(
        IntentUtil.newIntent(navigator.getActivity(), PremiumGuideActivity.class),
        3
    );
  }

  public static VipActivity.VipNavigator createNavigator(Activity activity) {
    return new VipNavigatorImpl(activity);
  }

  /**
   * Identity helper used by VipNavigatorImpl.getActivity.
   */
  public static Activity getActivity(Activity activity) {
    return activity;
  }
}
