/*
 * Holds the renewal screen's root view and its hosting activity, and swaps fragments into the
 * frame container.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.fentenor.pupu.R;

/**
 * implement RenewalView
 */
final class RenewalViewImpl
        implements UserRenewalActivity.RenewalView {

    final View view;
    /**
     * This holds the activity, not a manager; its support fragment manager is fetched on each
     * showFragment call.
     */
    final FragmentActivity fragmentManager;

    RenewalViewImpl(View view, FragmentActivity fragmentManager) {
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    @Override public View getView() {
        return view;
    }


    @Override
    public void showFragment(Fragment fragment) {
        // Each call replaces whatever fragment sits in R.id.frame. No back stack entry is added,
        // so back does not step through earlier fragments.
        FragmentTransaction transaction = fragmentManager.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }
}
