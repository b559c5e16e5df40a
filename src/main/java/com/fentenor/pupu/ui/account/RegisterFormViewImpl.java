/*
 * RegisterView over the registration form's widgets. It reads the phone-or-email text and the
 * code, and turns the verify button into a blocked countdown while a request runs. It marks the
 * selected pay type with colour and a check icon, and switches hints between phone and email mode.
 * setListener wires each clickable widget to one RegisterListener callback, and the presenter
 * drives everything else through these methods.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PayType;
import com.fentenor.pupu.util.UiUtils;

import java.util.concurrent.TimeUnit;

final class RegisterFormViewImpl implements RegisterActivity.RegisterView {

  final View rootView;

  final TextView phoneInput;

  final EditText codeInput;

  final TextView verifyButton;

  final TextView moneyLabel;

  final ImageView moneyCheck;

  final TextView codeLabel;

  final ImageView codeCheck;

  final TextView switchButton;

  final Activity activity;

  RegisterFormViewImpl(View rootView, TextView phoneInput, EditText codeInput,
      TextView verifyButton, TextView moneyLabel, ImageView moneyCheck, TextView codeLabel,
      ImageView codeCheck, TextView switchButton, Activity activity) {
    this.rootView = rootView;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.verifyButton = verifyButton;
    this.moneyLabel = moneyLabel;
    this.moneyCheck = moneyCheck;
    this.codeLabel = codeLabel;
    this.codeCheck = codeCheck;
    this.switchButton = switchButton;
    this.activity = activity;
  }

  @Override
  public View getRootView() {
    return rootView;
  }

  @Override
  public String getPhoneNumber() {
    return phoneInput.getText().toString();
  }

  @Override
  public void showLoading() {
    // This only blocks clicks and swaps the background; the countdown text comes from
    // startCountdown.
    verifyButton.setClickable(false);
    verifyButton.setBackgroundResource(R.drawable.bg_register_verify_button_block);
  }

  @Override
  public void hideLoading() {
    // Restores the label, background and clickability that showLoading and startCountdown changed.
    verifyButton.setText(R.string.verfication);
    verifyButton.setBackgroundResource(R.drawable.bg_register_verify_button);
    verifyButton.setClickable(true);
  }

  @Override
  public String getVerifyCode() {
    return codeInput.getText().toString();
  }

  @Override
  public void startCountdown(long t) {
    // Shows the whole seconds left; TimeUnit truncates, so for example 4999 ms shows 4.
    verifyButton.setText(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(t)));
  }

  @Override
  public void showKeyboard() {
    UiUtils.showKeyboard(codeInput);
  }

  @Override
  public void showPayType(PayType type) {
    int yellow = UiUtils.getColorCompat(activity, R.color.yellow_ffd32a);
    int gray = UiUtils.getColorCompat(activity, R.color.gray_747474);
    // Any value other than Money, Code included, selects the code row, so exactly one row is
    // yellow with a checked box.
    if (type == PayType.Money) {
      moneyLabel.setTextColor(yellow);
      moneyCheck.setImageResource(R.drawable.check_box_yes);
      codeLabel.setTextColor(gray);
      codeCheck.setImageResource(R.drawable.check_box_not);
    } else {
      moneyLabel.setTextColor(gray);
      moneyCheck.setImageResource(R.drawable.check_box_not);
      codeLabel.setTextColor(yellow);
      codeCheck.setImageResource(R.drawable.check_box_yes);
    }
  }

  @Override
  public void setListener(RegisterActivity.RegisterView.RegisterListener listener) {
    // Each row's label and check icon share one callback, so tapping either gives the same result.
    // The next and copy_right views are looked up from the root instead of being held as fields.
    verifyButton.setOnClickListener(v -> listener.onNext());
    moneyLabel.setOnClickListener(v -> listener.onSkip());
    moneyCheck.setOnClickListener(v -> listener.onSkip());
    codeLabel.setOnClickListener(v -> listener.onResend());
    codeCheck.setOnClickListener(v -> listener.onResend());
    switchButton.setOnClickListener(v -> listener.onSubmit());
    rootView.findViewById(R.id.next).setOnClickListener(v -> listener.onBack());
    rootView.findViewById(R.id.copy_right).setOnClickListener(v -> listener.onSendCode());
  }

  @Override
  public void setSubmitEnabled(boolean phoneMode) {
    // True sets the phone hint and the email-register label on the switch button; false sets the
    // email hint and the mobile-register label.
    phoneInput.setHint(phoneMode? R.string.hint_phone_register: R.string.hint_email_register);
    switchButton.setText(phoneMode? R.string.email_register: R.string.mobile_register);
  }
}
