/*
 * Starts each screen reached from launch, using the host's activity. Screens whose outcome matters
 * are started for a result with fixed request codes: login 1, register guide 2, compare lock 3,
 * create profile 5 and the screen opened by openDan 6. Home and feedback are started without a
 * result. createNavigator builds the LaunchHostImpl that calls back into these methods.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;

import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.ui.lock.CompareLockActivity;
import com.fentenor.pupu.ui.profile.FeedbackActivity;
import com.fentenor.pupu.util.IntentUtil;

public final class LaunchNavigator {

    public static void openFeedback(LaunchActivity.LaunchHost navigator) {
        Activity activity = navigator.getActivity();
        Intent intent = IntentUtil.newIntent(activity, FeedbackActivity.class);
        activity.startActivity(intent);
    }

    public static void openDan(LaunchActivity.LaunchHost navigator) {
        Activity activity = navigator.getActivity();
        Intent intent = IntentUtil.newIntent(activity, DanActivity.class);
        activity.startActivityForResult(intent, 6);
    }

    public static void openHome(LaunchActivity.LaunchHost navigator) {
        Activity activity = navigator.getActivity();
        Intent intent = IntentUtil.newIntent(activity, PUHomeActivity.class);
        Intent currentIntent = activity.getIntent();
        // The intentConversation flag carries over only when the activity has a launching intent.
        // A flag missing from that intent becomes false.
        if (currentIntent != null) {
            Intent sourceIntent = activity.getIntent();
            boolean boolExtra = sourceIntent.getBooleanExtra("intentConversation", false);
            intent.putExtra("intentConversation", boolExtra);
        }
        // This only starts home; finishing the launch activity is left to the caller.
        activity.startActivity(intent);
    }

    public static void openCompareLock(LaunchActivity.LaunchHost navigator) {
        Activity activity = navigator.getActivity();
        Intent intent = IntentUtil.newIntent(activity, CompareLockActivity.class);
        activity.startActivityForResult(intent, 3);
    }

    public static void openLogin(LaunchActivity.LaunchHost navigator) {
        Activity activity = navigator.getActivity();
        Intent intent = IntentUtil.newIntent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    public static void openRegisterGuide(LaunchActivity.LaunchHost navigator) {
        Activity activity = navigator.getActivity();
        Intent intent = IntentUtil.newIntent(activity, RegisterGuideActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    public static void openCreateProfile(LaunchActivity.LaunchHost navigator) {
        Activity activity = navigator.getActivity();
        Intent intent = IntentUtil.newIntent(activity, CreateProfileActivity.class);
        activity.startActivityForResult(intent, 5);
    }

    /**
     * The host returned here forwards every call back into this class.
     */
    public static LaunchActivity.LaunchHost createNavigator(Activity activity) {
        LaunchHostImpl launchHostImpl = new LaunchHostImpl(activity);
        return launchHostImpl;
    }

    /**
     * Returns its argument unchanged; every host looks up its activity through this method.
     */
    public static Activity getActivity(Activity activity) {
        return activity;
    }
}
