/*
 * Drives the code-login screen. requestCode sends a request for the typed phone or email and
 * starts a countdown on the verify button, and verifyCode submits the phone and code through
 * ServiceFacade. Results come back as EventBus events handled on the main thread. A failure event
 * stops the countdown, a response carrying a result stores its token and sets it on ServiceHolder,
 * and the later refresh marker ends the activity with RESULT_OK. requestCode and cancelTimer share
 * the single timer field, which keeps at most one countdown alive.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.PasswordLoginJob;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.util.CountdownTimers;
import com.fentenor.pupu.util.FormatUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CodeLoginPresenter implements CodeLoginActivity.CodePresenter {


    private final FragmentActivity fragment;
    private final CodeLoginActivity.CodeLoginView view;

    /**
     * Null when no countdown runs; requestCode sets it and cancelTimer clears it.
     */
    private CountDownTimer timer;

    CodeLoginPresenter(
            FragmentActivity fragment,
            CodeLoginActivity.CodeLoginView view
    ) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void verifyCode() {
        ServiceFacade.getInstance().enqueueAccountUnbind(view.getPhone(), view.getCode());
    }

    @Override
    public void requestCode() {
        String phone = view.getPhone();
        // Input that passes the email check goes to enqueueAccountNameReset; anything else is sent
        // as a phone number to enqueueCodeVerify.
        if (FormatUtils.isValidEmail(phone)) {
            ServiceFacade.getInstance().enqueueAccountNameReset(phone);

        } else {
            ServiceFacade.getInstance().enqueueCodeVerify(phone);
        }

        // Cancels any earlier countdown first, so a repeated tap does not leave two timers
        // updating the button.
        cancelTimer();
        timer = CountdownTimers.startCountdown(fragment, view::showCountdown, view::enableVerifyButton);
        timer.start();
        view.disableVerifyButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventFailed ev) {
        cancelTimer();
    }

    /**
     * The user logged in by code arrives before the RefreshResultProvider marker; its token and
     * profile are kept as the other logins keep them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResponseHandler.ResponseProvider ev) {
        if (ev.getResult() != null) {
            TokenStore.saveToken(fragment, ev.getResult().getToken());
            ServiceHolder.setService(ev.getResult());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordLoginJob.RefreshResultProvider ev) {
        fragment.setResult(
                Activity.RESULT_OK
        );

        fragment.finish();
    }

    /**
     * Re-enables the button only when a countdown was running, so calling it with no timer changes
     * nothing.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            view.enableVerifyButton();
        }
    }
}
