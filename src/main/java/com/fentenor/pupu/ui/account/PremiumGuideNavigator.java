/*
 * Starts the screens that the premium guide can lead to, for a result: 1 for premium pay and 2 for
 * register. It also builds the host object the guide uses.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;

import com.fentenor.pupu.ui.pack.edit.PremiumPayActivity;
import com.fentenor.pupu.util.IntentUtil;

public final class PremiumGuideNavigator {

    public static void openPremiumPay(PremiumGuideActivity.PremiumHost navigator) {

        Activity activity = navigator.getActivity();
        Intent intent = IntentUtil.newIntent(activity, PremiumPayActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    public static void openRegister(PremiumGuideActivity.PremiumHost navigator) {

        Activity activity = navigator.getActivity();
        Intent intent = IntentUtil.newIntent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    public static PremiumGuideActivity.PremiumHost createPremiumNavigator(Activity activity) {
        return new PremiumGuideHostImpl(activity);
    }

    /**
     * Returns its argument unchanged; the host looks up its activity through this method.
     */
    public static Activity getActivity(Activity activity) {
        return activity;
    }
}
