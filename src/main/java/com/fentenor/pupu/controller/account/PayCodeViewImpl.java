/*
 * View adapter for the pay-code screen that reads the current input text and forwards pay-button
 * clicks to a ClickListener.
 */
package com.fentenor.pupu.controller.account;

import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;

final class PayCodeViewImpl implements PayCodeFragment.PayCodeView {

  final View view;
  final TextView textView;

  PayCodeViewImpl(View view, TextView textView) {
    this.view = view;
    this.textView = textView;
  }

  @Override
  public View getView() {
    return view;
  }

  @Override
  public String getText() {
    return textView.getText().toString();
  }

  @Override
  public void bindPayClick(ClickListener listener) {
    // The pay button is looked up on each bind, and binding again replaces the previous listener.
    view.findViewById(R.id.pay).setOnClickListener(v -> listener.onClick());
  }
}
