/*
 * Adapts four widgets to the ForgetPasswordView interface. The text getters read the input and
 * code fields, the message and button text each accept either a string resource id or a plain
 * string, and setEnabled locks or unlocks the input field and the button together.
 */
package com.fentenor.pupu.ui.account;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenor.pupu.R;

final class ForgetPasswordViewHolder implements ForgetPasswordActivity.ForgetPasswordView {

    private final EditText inputField;
    private final EditText codeField;
    private final Button actionButton;
    private final TextView messageView;

    ForgetPasswordViewHolder(
            EditText inputField,
            EditText codeField,
            Button actionButton,
            TextView messageView
    ) {
        this.inputField = inputField;
        this.codeField = codeField;
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    @Override
    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    @Override
    public String getInput() {
        return inputField.getText().toString();
    }

    @Override
    public void setButtonText(int resId) {
        actionButton.setText(resId);
    }

    @Override
    public void setButtonText(String text) {
        actionButton.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Turning off clickable and both focus flags keeps the field from taking taps or keyboard
        // focus; the code field is left untouched.
        inputField.setClickable(enabled);
        inputField.setFocusable(enabled);
        inputField.setFocusableInTouchMode(enabled);
        actionButton.setClickable(enabled);
        // The button keeps its text; only clickability and the background drawable mark the state.
        actionButton.setBackgroundResource(
                enabled ? R.drawable.shape_settings_verification_button_bg
                        : R.drawable.shape_setting_button_invalid_bg);
    }

    @Override
    public String getCode() {
        return codeField.getText().toString();
    }
}
