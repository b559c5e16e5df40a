/*
 * Exposes the package-private SetPasswordViewImpl as a PasswordView built from an input field and
 * an error text view.
 */
package com.fentenor.pupu.ui.account;

import android.widget.EditText;
import android.widget.TextView;

public final class SetPasswordViews {

  public static SetPasswordActivity.PasswordView createSetPasswordView(EditText inputView,
      TextView outputView) {
    return new SetPasswordViewImpl(inputView, outputView);
  }
}
