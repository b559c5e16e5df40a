/*
 * Wraps the forgotten-password screen's input field, code field, action button and message view in
 * a ForgetPasswordViewHolder, typed only as the screen's ForgetPasswordView interface.
 */
package com.fentenor.pupu.ui.account;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class ForgetPasswordViewFactory {
    public static ForgetPasswordActivity.ForgetPasswordView create(
            EditText inputField,
            EditText codeField,
            Button actionButton,
            TextView messageView
    ) {
        return new ForgetPasswordViewHolder(inputField, codeField, actionButton, messageView);
    }
}
