/*
 * Builds the SetPasswordActivity intent and puts the type number, account and code in the
 * EXT_TYPE, EXT_ACCOUNT and EXT_CODE extras. The reset variant fixes the type at 2.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.content.Intent;

import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;

public final class SetPasswordIntents {

  public static Intent createSetPasswordIntent(Context context, int type, String account, String code) {
    Intent intent = IntentUtil.newIntent(context, SetPasswordActivity.class);
    ObjectUtil.also(intent, target -> {
      target.putExtra("EXT_TYPE", type);
      target.putExtra("EXT_ACCOUNT", account);
      target.putExtra("EXT_CODE", code);
    });
    return intent;
  }

  public static Intent createResetPasswordIntent(Context context, String account, String code) {
    return createSetPasswordIntent(context, 2, account, code);
  }
}
