package com.fentenor.pupu.ui.account;

import android.widget.EditText;
import android.widget.TextView;

/**
 * getText reads from input, while setText and setTextRes write to output.
 */
final class SetPasswordViewImpl implements SetPasswordActivity.PasswordView {

  final EditText input;

  final TextView output;

  SetPasswordViewImpl(EditText input, TextView output) {
    this.input = input;
    this.output = output;
  }

  @Override
  public void setText(String text) {
    output.setText(text);
  }

  @Override
  public void setTextRes(int textRes) {
    output.setText(textRes);
  }

  @Override
  public String getText() {
    return input.getText().toString();
  }
}
