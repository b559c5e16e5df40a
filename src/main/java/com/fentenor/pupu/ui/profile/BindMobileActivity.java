package com.fentenor.pupu.ui.profile;

import android.widget.EditText;

/**
 * Binds a phone number to the signed-in account: a code is sent to it, and the number with the
 * code binds it. Returns RESULT_OK once bound.
 */
public class BindMobileActivity extends BindAccountActivity {

    interface BindMobileView extends BindView {
        EditText getMobileInput();
    }

    private BindMobileView view;

    @Override
    BindView createView() {
        view = BindMobileViewFactory.create(this);
        return view;
    }

    @Override
    EditText accountInput() {
        return view.getMobileInput();
    }

    @Override
    int accountType() {
        return 1;
    }
}
