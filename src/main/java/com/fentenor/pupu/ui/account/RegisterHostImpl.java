/*
 * Implements the register screen's PaymentHost by passing itself to RegisterNavigation.
 * getActivity returns the stored activity unchanged through RegisterNavigation. dismiss goes to
 * RegisterNavigation.openProtocol, and showPayment hands the pay type to
 * RegisterNavigation.startPay.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;

import com.fentenor.pupu.model.PayType;

public final class RegisterHostImpl implements RegisterActivity.PaymentHost {
    public final Activity activity;

    public RegisterHostImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Activity getActivity() {
        return RegisterNavigation.getActivity(this.activity);
    }

    @Override
    public void dismiss() {
        RegisterNavigation.openProtocol(this);
    }

    @Override
    public void showPayment(PayType payType) {
        RegisterNavigation.startPay(this, payType);
    }
}
