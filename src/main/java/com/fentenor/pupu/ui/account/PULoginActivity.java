/*
 * Drives email-and-password sign-in. onLogin checks both fields, hides the keyboard, shows
 * progress and passes the credentials to AccountApiManager. The result comes back as a
 * PUUserResponse or a PUEventFailed through the onEventMainThread handlers. A response that
 * carries a user opens PULaunchActivity, starts data sync and closes this screen; a response
 * without one shows an error in loginMessage.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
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
import com.fentenor.pupu.api.account.PUUserResponse;
import com.fentenor.pupu.manager.job.LoginJob;
import com.fentenor.pupu.manager.AccountApiManager;
import com.fentenor.pupu.manager.DataSyncManager;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.ui.base.PUBaseActivity;

/**
 * 登录页面.
 */
public class PULoginActivity extends PUBaseActivity {

    @InjectView(R.id.input_email)
    EditText inputEmail;

    @InjectView(R.id.input_password)
    EditText inputPassword;

    @InjectView(R.id.login_message)
    TextView loginMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);

        // Clearing on focus means an error from a previous attempt disappears as soon as the user
        // goes back to correct either field.
        inputEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    loginMessage.setText("");
            }
        });
        inputPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    loginMessage.setText("");
            }
        });
    }


    @OnClick(R.id.password_again)
    public void passwordAgin(View v) {
        startActivity(new Intent(getApplication(), PUPassWordActivity.class));
    }

    /**
     * 返回
     */
    @OnClick(R.id.title_left_image)
    public void onBack() {
        // The launch screen is started again only when getSyncState() returns 0; with any other
        // state the back button just closes this screen.
        if (DataSyncManager.getInstance().getSyncState() == 0) {
            startActivity(new Intent(this, PULaunchActivity.class));
        }
        finish();
    }

    @OnClick(R.id.btn_login)
    public void onLogin() {
        // Only emptiness is checked: an empty email or password shows the hint and sends nothing,
        // while text made only of spaces passes through.
        if (inputEmail.getText().length() == 0 || inputPassword.getText().length() == 0) {
            loginMessage.setText(getString(R.string.email_or_password_empty));
        } else {
            inputEmail.clearFocus();
            inputPassword.clearFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEmail.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(inputPassword.getWindowToken(), 0);

            showProgress(null);
            // The result is not returned here; it arrives later in one of the onEventMainThread
            // handlers, which dismiss the progress shown above.
            AccountApiManager.getInstance().login(inputEmail.getText().toString(), inputPassword.getText().toString());
        }
    }

    @Override
    public void onEventMainThread(PUEventFailed event) {
        super.onEventMainThread(event);

        // Failures of other jobs are ignored so they don't dismiss the spinner started for a login
        // that is still in flight.
        if (event.getJob() instanceof LoginJob)
            hideProgress();
    }

    /**
     * 处理登录返回的结果
     */
    public void onEventMainThread(PUUserResponse response) {

        hideProgress();

        if (response.user == null) {

            // A null or empty server message falls back to the generic wrong-credentials string,
            // so the user still sees some text.
            String errorMessage = response.message == null || response.message.isEmpty() ?
                    getString(R.string.email_or_password_worry) : response.message;

            loginMessage.setText(errorMessage);
            return;
        }

        Intent intent = new Intent(getApplicationContext(), PULaunchActivity.class);
        startActivity(intent);

        // Sync is started only after a user is returned; finish() then removes the login screen
        // from the back stack.
        DataSyncManager.getInstance().startSync();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
