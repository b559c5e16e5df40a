/*
 * Registration presenter that turns view callbacks into ServiceFacade requests or into new values
 * on two BehaviorSubjects. The subjects hold the selected pay type and the phone-versus-email
 * mode, and the view repaints from them. A CountDownTimer drives the verify button from a request
 * until the timer ends or a failure event arrives. The EventBus handlers react only while this
 * object is registered with the bus.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.SocialLoginJob;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.model.PayType;
import com.fentenor.pupu.util.CountdownTimers;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RegisterPresenterImpl implements RegisterActivity.RegisterPresenter {

  final FragmentActivity fragment;

  final RegisterActivity.PaymentHost navigator;

  final BehaviorSubject<PayType> payTypeProperty;

  final RegisterActivity.RegisterView view;

  final BehaviorSubject<Boolean> phoneModeProperty;

  /**
   * Non-null only while a countdown runs; cancelCountdown clears it.
   */
  CountDownTimer countDownTimer;

  RegisterPresenterImpl(FragmentActivity fragment,
      RegisterActivity.PaymentHost navigator,
      BehaviorSubject<PayType> payTypeProperty,
      RegisterActivity.RegisterView view,
      BehaviorSubject<Boolean> phoneModeProperty) {
    this.fragment = fragment;
    this.navigator = navigator;
    this.payTypeProperty = payTypeProperty;
    this.view = view;
    this.phoneModeProperty = phoneModeProperty;
  }

  /**
   * Skips hideLoading when no timer is running, so a second call does nothing.
   */
  private void cancelCountdown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
      view.hideLoading();
    }
  }

  @Override
  public void onBack() {
    ServiceFacade.getInstance().enqueueAccountInfoSave(view.getPhoneNumber(), view.getVerifyCode());
  }

  @Override
  public void onNext() {
    String phoneOrEmail = view.getPhoneNumber();
    // The subject from RegisterPresenters starts at true, so getValue returns a value here. True
    // submits a code request for the text; false sends an account-name update instead.
    if (phoneModeProperty.getValue()) {
      ServiceFacade.getInstance().enqueueCodeSubmit(phoneOrEmail);
    } else {
      ServiceFacade.getInstance().enqueueAccountNameUpdate(phoneOrEmail);
    }

    // Cancelled before restarting so repeated taps replace the timer instead of leaving two
    // running.
    cancelCountdown();
    countDownTimer = CountdownTimers.startCountdown(fragment, view::startCountdown, view::hideLoading);
    countDownTimer.start();

    view.showLoading();
    view.showKeyboard();
  }

  @Override
  public void handleResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      fragment.setResult(Activity.RESULT_OK);
      fragment.finish();
    }
  }

  @Override
  public void onSendCode() {
    navigator.dismiss();
  }

  @Override
  public void onSubmit() {
    // Flips the mode; for example, true becomes false and the view switches to email hints.
    phoneModeProperty.onNext(!phoneModeProperty.getValue());
  }

  @Override
  public void onResend() {
    payTypeProperty.onNext(PayType.Code);
  }

  @Override
  public void onSkip() {
    payTypeProperty.onNext(PayType.Money);
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed ignored) {
    cancelCountdown();
  }

  /**
   * The registered user arrives before the ResultProvider marker; its token and profile are kept
   * as the logins keep them.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ResponseHandler.ResponseProvider ev) {
    if (ev.getResult() != null) {
      TokenStore.saveToken(fragment, ev.getResult().getToken());
      ServiceHolder.setService(ev.getResult());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SocialLoginJob.ResultProvider resultProvider) {
    // Opens payment with whichever pay type is selected when the social login result arrives.
    navigator.showPayment(payTypeProperty.getValue());
  }
}
