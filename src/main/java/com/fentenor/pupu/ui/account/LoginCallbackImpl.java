/*
 * Links the login screen's logic to its widgets. It reads the username and password from two edit
 * fields, shows messages either as text or as a string resource, and hides the soft keyboard from
 * both fields.
 */
package com.fentenor.pupu.ui.account;

import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.pupu.util.UiUtils;

final class LoginCallbackImpl implements LoginActivity.LoginCallback {

    final EditText usernameInput;
    final EditText passwordInput;
    final TextView messageView;

    LoginCallbackImpl(EditText usernameInput, EditText passwordInput, TextView messageView) {
        super();
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.messageView = messageView;
    }

    @Override
    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void setMessageRes(int id) {
        // The id is a string resource; setText resolves it through the view's resources.
        messageView.setText(id);
    }

    @Override
    public String getPassword() {
        // Reads the field's current text each time, so the value reflects what is typed at the
        // moment of the call.
        return passwordInput.getText().toString();
    }

    @Override
    public String getUsername() {
        return usernameInput.getText().toString();
    }

    @Override
    public void clearInputs() {
        // Only the soft keyboard is hidden, from both fields; the entered text stays in place.
        UiUtils.hideKeyboard(usernameInput);
        UiUtils.hideKeyboard(passwordInput);
    }
}
