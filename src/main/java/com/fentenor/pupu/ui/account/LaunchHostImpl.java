/*
 * Implements LaunchHost by passing itself to the matching static LaunchNavigator method. That
 * keeps every screen start and request code in one place. getActivity returns the stored activity
 * through LaunchNavigator.getActivity, which hands it back unchanged.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;

public final class LaunchHostImpl implements LaunchActivity.LaunchHost {
    /**
     * The activity that all screens are started from; it is set once in the constructor.
     */
    public final Activity activity;

    public LaunchHostImpl(Activity _activity) {
        this.activity = _activity;
    }

    @Override
    public final Activity getActivity() {
        return LaunchNavigator.getActivity(activity);
    }

    @Override
    public void openRegisterGuide() {
        LaunchNavigator.openRegisterGuide(this);
    }

    @Override
    public void openCompareLock() {
        LaunchNavigator.openCompareLock(this);
    }

    @Override
    public void openHome() {
        LaunchNavigator.openHome(this);
    }

    @Override
    public void openDan() {
        LaunchNavigator.openDan(this);
    }

    @Override
    public void openLogin() {
        LaunchNavigator.openLogin(this);
    }

    @Override
    public void openFeedback() {
        LaunchNavigator.openFeedback(this);
    }

    @Override
    public void openCreateProfile() {
        LaunchNavigator.openCreateProfile(this);
    }
}
