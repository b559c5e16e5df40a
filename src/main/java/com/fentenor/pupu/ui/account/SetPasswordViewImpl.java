/*
 * Thin PasswordView over two widgets: it returns the typed password and shows error text in the
 * output view, given either as a string or as a resource id.
 */
package com.fentenor.pupu.ui.account;

import android.widget.EditText;
import android.widget.TextView;

/**
 * getPassword reads from input, while showError writes to output.
 */
final class SetPasswordViewImpl implements SetPasswordActivity.PasswordView {

  final EditText input;

  final TextView output;

  SetPasswordViewImpl(EditText input, TextView output) {
    this.input = input;
    this.output = output;
  }

  @Override
  public void showError(String text) {
    output.setText(text);
  }

  @Override
  public void showError(int textRes) {
    // The int overload resolves the id as a string resource.
    output.setText(textRes);
  }

  @Override
  public String getPassword() {
    return input.getText().toString();
  }
}
