/*
 * Drives the reset code request. requestCode checks the account and enqueues the request with the
 * button disabled; then either a success event starts the countdown, or EventFailed stops it,
 * restores the button and shows the server's message. onNext only checks that both fields are
 * filled and returns them to the caller without contacting the server. timer holds the single
 * countdown these paths share, and it is cancelled before any new one starts.
 */
package com.fentenor.pupu.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.AccountActionJob;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.event.account.SendEmailVerificationEvent;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.CountdownTimers;
import com.fentenor.pupu.util.UiUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First step of a password reset: a code is sent to the phone number or e-mail address, and the
 * account with the code goes back to the caller as EXT_ACCOUNT and EXT_CODE with RESULT_OK.
 */
public class ForgetPasswordActivity extends AmuletDetailScreen {

    private ForgetPasswordView view;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // The view wraps the four widgets looked up here, so it must be created after
        // setContentView.
        view = ForgetPasswordViewFactory.create(
                findViewById(R.id.input_find_email),
                findViewById(R.id.input_verification),
                findViewById(R.id.btn_verification),
                findViewById(R.id.email_message));

        findViewById(R.id.title_left_image).setOnClickListener(v -> finish());
        findViewById(R.id.btn_verification).setOnClickListener(v -> requestCode());
        findViewById(R.id.btn_ok).setOnClickListener(v -> onNext());
    }

    private void requestCode() {
        String account = view.getInput();
        // An empty account shows an error and sends nothing.
        if (TextUtils.isEmpty(account)) {
            view.setMessage(R.string.loginname_empty);
            return;
        }
        // Clearing the old message and disabling the button before the request keeps a second tap
        // from enqueuing another one while this one is pending; only resetButton enables the
        // button again.
        view.setMessage("");
        view.setEnabled(false);
        showLoading();
        ServiceFacade.getInstance().enqueueForgetCode(account);
    }

    private void onNext() {
        String account = view.getInput();
        String code = view.getCode();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code)) {
            view.setMessage(R.string.loginname_empty);
            return;
        }
        // The keyboard is hidden before finishing so that it does not stay open over the caller.
        UiUtils.hideKeyboard(findViewById(R.id.input_verification));
        Intent data = new Intent();
        data.putExtra("EXT_ACCOUNT", account);
        data.putExtra("EXT_CODE", code);
        setResult(RESULT_OK, data);
        finish();
    }

    private void onCodeSent() {
        hideLoading();
        // The button shows the seconds left and comes back after a minute.
        cancelTimer();
        // Cancelling first keeps two countdowns from writing the button text at once; e.g. 42000
        // ms left shows as 42, and when the countdown ends resetButton restores the label and
        // enables the button.
        timer = CountdownTimers.startCountdown(this,
                millis -> view.setButtonText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis))),
                this::resetButton);
        timer.start();
    }

    private void resetButton() {
        view.setButtonText(R.string.get_verification);
        view.setEnabled(true);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field makes a second cancelTimer call do nothing.
            timer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountActionJob.ActionResultProvider event) {
        // Both kinds of success event end the same way.
        onCodeSent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendEmailVerificationEvent event) {
        onCodeSent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventFailed event) {
        // super runs first for the shared failure handling; then any countdown stops and the
        // button comes back at once.
        super.onEvent(event);
        cancelTimer();
        resetButton();
        // Only a non-empty cause message replaces the text; otherwise the previous message stays.
        if (event.getCause() != null && !TextUtils.isEmpty(event.getCause().getMessage())) {
            view.setMessage(event.getCause().getMessage());
        }
    }

    interface ForgetPasswordView {
        void setMessage(String message);

        void setMessage(int resId);

        String getInput();

        void setButtonText(int resId);

        void setButtonText(String text);

        void setEnabled(boolean enabled);

        String getCode();
    }
}
