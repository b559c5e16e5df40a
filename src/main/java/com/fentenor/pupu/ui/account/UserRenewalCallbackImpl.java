/*
 * Presenter for the renewal screen. load creates a new PayCodeFragment on each call, gives it the
 * after-renewal action and asks the view to show it.
 */
package com.fentenor.pupu.ui.account;

import com.fentenor.pupu.controller.account.PayCodeFragment;

final class UserRenewalCallbackImpl implements UserRenewalActivity.RenewalPresenter {

    final Runnable onRenewed;
    final UserRenewalActivity.RenewalView callback;

    UserRenewalCallbackImpl(Runnable onRenewed, UserRenewalActivity.RenewalView callback) {
        super();
        this.onRenewed = onRenewed;
        this.callback = callback;
    }

    @Override
    public void load() {
        PayCodeFragment fragment = new PayCodeFragment();
        // The fragment receives the runnable, so the fragment, not this presenter, decides when
        // the after-renewal action runs.
        fragment.setCallback(onRenewed);
        callback.showFragment(fragment);
    }
}
