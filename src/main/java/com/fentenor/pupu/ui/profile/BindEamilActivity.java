package com.fentenor.pupu.ui.profile;

import android.widget.EditText;

/**
 * Binds an e-mail address to the signed-in account: a code is sent to it, and the address with the
 * code binds it. Returns RESULT_OK once bound.
 */
public class BindEamilActivity extends BindAccountActivity {

    interface BindEmailView extends BindView {
        EditText getEmailInput();
    }

    private BindEmailView view;

    @Override
    BindView createView() {
        view = BindEmailViewFactory.create(this);
        return view;
    }

    @Override
    EditText accountInput() {
        return view.getEmailInput();
    }

    @Override
    int accountType() {
        return 2;
    }
}
