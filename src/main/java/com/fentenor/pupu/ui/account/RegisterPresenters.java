/*
 * Builds a RegisterPresenter with the pay type starting at Money and phone mode starting at true.
 * Each subject is bound so that the view repaints on every new value.
 */
package com.fentenor.pupu.ui.account;

import androidx.fragment.app.FragmentActivity;

import com.fentenor.pupu.model.PayType;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class RegisterPresenters {

  public static RegisterActivity.RegisterPresenter createRegisterPresenter(FragmentActivity fragment,
      RegisterActivity.PaymentHost host, RegisterActivity.RegisterView view) {
    BehaviorSubject<PayType> payType = BehaviorSubject.createDefault(PayType.Money);
    // A BehaviorSubject replays its current value on subscribe, so the view is painted with the
    // defaults right away.
    payType.doOnNext(view::showPayType).subscribe();
    BehaviorSubject<Boolean> phoneMode = BehaviorSubject.createDefault(true);
    phoneMode.doOnNext(view::setSubmitEnabled).subscribe();
    return new RegisterPresenterImpl(fragment, host, payType, view, phoneMode);
  }
}
