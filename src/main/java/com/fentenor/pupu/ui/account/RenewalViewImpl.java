package com.fentenor.pupu.ui.account;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d_2;
import androidx.fragment.app.o;

import com.fentenor.pupu.R;

/**
 * implement RenewalView
 */
final class RenewalViewImpl
        implements UserRenewalActivity.RenewalView {

    /**
     * Package-private fields, set once in the constructor.
     */
    final View view;
    final d_2 fragmentManager;

    RenewalViewImpl(View view, d_2 fragmentManager) {
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    @Override public View getView() {
        return view;
    }


    @Override
    public void showFragment(Fragment fragment) {
        // Each call builds a new transaction that puts the given fragment into R.id.frame.
        o transaction = fragmentManager.z().a();
        transaction.o(R.id.frame, fragment);
        transaction.g();
    }
}
