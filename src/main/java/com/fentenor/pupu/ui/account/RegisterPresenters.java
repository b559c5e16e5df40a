package com.fentenor.pupu.ui.account;

import androidx.fragment.app.FragmentActivity;

import com.fentenor.pupu.model.PayType;

import f.a.a.i.a_2;

public final class RegisterPresenters {

  public static RegisterActivity.RegisterPresenter createRegisterPresenter(FragmentActivity fragment,
      RegisterActivity.PaymentHost host, RegisterActivity.RegisterView view) {
    // view::showPayType and view::setSubmitEnabled are handed to these holders. The presenter gets
    // the same two instances.
    a_2<PayType> payType = a_2.k0(PayType.Money);
    payType.p(view::showPayType).T();
    a_2<Boolean> phoneMode = a_2.k0(true);
    phoneMode.p(view::setSubmitEnabled).T();
    return new RegisterPresenterImpl(fragment, host, payType, view, phoneMode);
  }
}
