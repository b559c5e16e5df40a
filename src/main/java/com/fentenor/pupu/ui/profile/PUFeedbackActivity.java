/*
 * Collects feedback text and submits it. onSend hides the keyboard and rejects blank text with a
 * toast. Otherwise it sends the text and a device description through AccountApiManager, then
 * finishes the screen three seconds later. onBack just finishes.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.manager.AccountApiManager;
import com.fentenor.pupu.ui.base.BaseActivity;

public class PUFeedbackActivity extends BaseActivity {

  @InjectView(R.id.content) EditText content;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_feedback);
    ButterKnife.inject(this);
  }

  @OnClick(R.id.back) public void onBack() {
    finish();
  }

  @OnClick(R.id.submit) public void onSend() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(content.getWindowToken(), 0);

    // Only the trimmed text is tested for emptiness, but the untrimmed text is what gets sent.
    if (content.getText().toString().trim().isEmpty()) {
      showToast(getString(R.string.feedback_empty));
      return;
    } else {
      StringBuilder ua = new StringBuilder();
      // The device string is the model, SDK level and release joined with no separators.
      ua.append(Build.MODEL).append(Build.VERSION.SDK_INT).append(Build.VERSION.RELEASE);
      AccountApiManager.getInstance().sendFeedback(content.getText().toString(), ua.toString());
      showToast(getString(R.string.feedback_submitted));

      // finish is posted to the main looper 3000 ms later, so the submitted toast stays visible
      // while the screen is still open.
      new Handler(getMainLooper()).postDelayed(new Runnable() {
        @Override public void run() {
          finish();
        }
      }, 3000);
    }
  }
}
