/*
 * Registration screen that checks the email and password are non-empty, then shows progress and
 * asks AccountApiManager to register. Results arrive later as main-thread event callbacks. The
 * message label under each input shows local validation errors or server feedback and is cleared
 * when that input gains focus again. A PURegisterResponse either fills those labels (flag 0),
 * closes the screen when a user is returned, or shows a generic failure. A PUEventFailed for a
 * RegisterJob only hides the progress.
 */
package com.fentenor.pupu.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.account.PURegisterResponse;
import com.fentenor.pupu.core.AccountApiManager;
import com.fentenor.pupu.core.job.RegisterJob;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.ui.base.PUBaseActivity;

public class PURegisterActivity extends PUBaseActivity {

    @InjectView(R.id.account_text_input_email) EditText inputEmail;
    @InjectView(R.id.account_text_input_password) EditText inputPassword;

    @InjectView(R.id.account_text_message_email) TextView emailMessage;
    @InjectView(R.id.account_text_message_password) TextView passwordMessage;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_register);
        // inject must follow setContentView because it looks the bound views up in the inflated
        // layout; the focus listeners below use those fields.
        ButterKnife.inject(this);

        inputEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                // Clears an earlier error or server message as soon as the user returns to the
                // email field.
                if (hasFocus) emailMessage.setText("");
            }
        });
        inputPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) passwordMessage.setText("");
            }
        });
    }

    @OnClick(R.id.button_toolbar_back) public void onBack() {
        finish();
    }

    @OnClick(R.id.account_button_register) public void onRegister() {
        // Only emptiness is checked locally; an email such as "a" passes here and is left for the
        // server's field feedback.
        if (inputEmail.getText().length() == 0) {
            emailMessage.setTextColor(getResourceColor(R.color.financial_stone));
            emailMessage.setText(getString(R.string.register_invalid_email));
            // Returns on the first empty field, so with both empty only the email message is
            // shown.
            return;
        }
        if (inputPassword.getText().length() == 0) {
            passwordMessage.setTextColor(getResourceColor(R.color.financial_stone));
            passwordMessage.setText(getString(R.string.register_invalid_password));
            return;
        }

        inputEmail.clearFocus();
        inputPassword.clearFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Called for each field because either may hold the keyboard; flag 0 asks for a plain
        // hide.
        imm.hideSoftInputFromWindow(inputEmail.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(inputPassword.getWindowToken(), 0);

        // The progress stays up until a PURegisterResponse or a PUEventFailed for a RegisterJob
        // arrives, and both handlers below hide it.
        showProgress(null);
        AccountApiManager.getInstance().register(inputEmail.getText().toString(), inputPassword.getText().toString());
    }

    @OnClick(R.id.text_protocol) public void onProtocol() {
        startActivity(new Intent(this, PUProtocolActivity.class));
    }

    @Override public void onEventMainThread(PUEventFailed event) {
        super.onEventMainThread(event);
        // Failures of other job types leave this screen's progress indicator alone.
        if (event.getJob() instanceof RegisterJob) {
            hideProgress();
        }
    }

    public void onEventMainThread(PURegisterResponse response) {
        hideProgress();
        // A non-zero code skips all field feedback and shows only the generic failure message.
        if (response.code == 0) {
            // flag 0 means per-field feedback: status 0 paints a message in the stone colour and
            // any other status in the success colour, and each label then shows the server's text.
            if (response.results.flag == 0) {
                if (response.results.email.status == 0) {
                    emailMessage.setTextColor(getResourceColor(R.color.financial_stone));
                } else {
                    emailMessage.setTextColor(getResourceColor(R.color.financial_success));
                }
                emailMessage.setText(response.results.email.msg);

                if (response.results.password.status == 0) {
                    passwordMessage.setTextColor(getResourceColor(R.color.financial_stone));
                } else {
                    passwordMessage.setTextColor(getResourceColor(R.color.financial_success));
                }
                passwordMessage.setText(response.results.password.msg);

            } else if (response.user != null) {
                finish();
            }
        } else {
            showMessage(getString(R.string.register_failed));
        }
    }
}
