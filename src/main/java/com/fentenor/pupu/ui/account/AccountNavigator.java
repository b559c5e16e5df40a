/*
 * Static helpers that open account screens from an activity and wait for a result. Each screen has
 * its own request code: 1 for forgot password, 3 for code login and 2 for the password page. The
 * caller's onActivityResult uses that code to tell which screen returned.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;

import com.fentenor.pupu.util.IntentUtil;

public final class AccountNavigator {

    public static void openForgetPassword(Activity activity) {
        Intent intent = IntentUtil.newIntent(activity, ForgetPasswordActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    public static void openCodeLogin(Activity activity) {
        Intent intent = IntentUtil.newIntent(activity, CodeLoginActivity.class);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * SetPasswordIntents builds the intent from the country code and phone number, and this method
     * only starts it for a result.
     */
    public static void openPasswordPage(Activity activity, String countryCode, String phoneNumber) {
        Intent resetPasswordIntent = SetPasswordIntents
                .createResetPasswordIntent(activity, countryCode, phoneNumber);
        activity.startActivityForResult(resetPasswordIntent, 2);
    }
}
