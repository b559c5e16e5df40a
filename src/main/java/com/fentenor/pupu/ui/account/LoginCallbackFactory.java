/*
 * Creates a LoginCallback backed by the given username field, password field and message view.
 */
package com.fentenor.pupu.ui.account;

import android.widget.EditText;
import android.widget.TextView;

public final class LoginCallbackFactory {

    public static LoginActivity.LoginCallback createLoginCallback(EditText usernameInput, EditText passwordInput, TextView messageView) {
        return new LoginCallbackImpl(usernameInput, passwordInput, messageView);
    }
}
