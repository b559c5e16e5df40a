/*
 * Static launch helpers for the code screen. Each one starts a target activity for a result
 * through the navigator's activity, using its own request code (buy 1, renewal 2, detail 3) so the
 * result can be told apart on return.
 */
package com.fentenor.pupu.ui.profile;

import android.app.Activity;

import com.fentenor.pupu.code.CodeItem;
import com.fentenor.pupu.ui.account.UserRenewalActivity;
import com.fentenor.pupu.util.IntentUtil;

public final class CodeNavigation {

  public static void startCodeBuy(CodeActivity.CodeNavigator navigator) {
    navigator.getActivity().startActivityForResult(
        IntentUtil.newIntent(navigator.getActivity(), CodeBuyActivity.class),
        1
    );
  }

  public static void startCodeDetail(CodeActivity.CodeNavigator navigator,
      CodeItem codeItem) {
    navigator.getActivity().startActivityForResult(
        CodeDetailActivity.createIntent(navigator.getActivity(), codeItem),
        3
    );
  }

  public static void startUserRenewal(CodeActivity.CodeNavigator navigator) {
    navigator.getActivity().startActivityForResult(
        IntentUtil.newIntent(navigator.getActivity(), UserRenewalActivity.class),
        2
    );
  }

  public static CodeActivity.CodeNavigator createNavigator(Activity activity) {
    // The navigator is a CodeActivityHost bound to the given activity.
    return new CodeActivityHost(activity);
  }

  /**
   * Identity helper that hosts can route their getActivity through.
   */
  public static Activity getActivity(Activity activity) {
    return activity;
  }
}
