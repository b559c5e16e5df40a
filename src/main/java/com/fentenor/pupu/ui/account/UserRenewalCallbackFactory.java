/*
 * Builds the renewal presenter from the renewal view and the action to run once renewal completes.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;

public final class UserRenewalCallbackFactory {

    public static UserRenewalActivity.RenewalPresenter create(Activity activity, UserRenewalActivity.RenewalView callback, Runnable runAfterRenewed) {
        return new UserRenewalCallbackImpl(runAfterRenewed, callback);
    }

}
