/*
 * Static navigation for registration: it opens the protocol screen, starts the payment screen
 * chosen by pay type, and creates the PaymentHost for an activity.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;

import com.fentenor.pupu.model.PayType;
import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.util.IntentUtil;

public final class RegisterNavigation {

  public static void openProtocol(RegisterActivity.PaymentHost host) {
    host.getActivity().startActivity(IntentUtil.newIntent(host.getActivity(), PUProtocolActivity.class));
  }

  public static void startPay(RegisterActivity.PaymentHost host, PayType type) {
    Activity activity = host.getActivity();
    // Code goes to RegisterUserRenewalActivity. Any other type, Money included, goes to the
    // PremiumPayActivity intent built with false and true, and either is started for a result with
    // request code 1.
    Intent intent = PayType.Code.equals(type) ? IntentUtil.newIntent(activity, RegisterUserRenewalActivity.class):
        PremiumPayActivity.newIntentWithRegister(activity, false, true);
    activity.startActivityForResult(intent, 1);
  }

  public static RegisterActivity.PaymentHost createNavigator(Activity activity) {
    return new RegisterHostImpl(activity);
  }

  public static Activity getActivity(Activity activity) {
    return activity;
  }
}
