/*
 * Inflates the lock pattern layout, installs it as the activity's content view, and forwards each
 * completed pattern as a string to a PatternCallback. The lock steps reach it through suppliers
 * and use its setters to change the prompt, show or hide the error line, and hide the toolbar or
 * the forget-password link.
 */
package com.fentenor.pupu.ui.lock;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.hilary.lockpattern.widget.LockPatternView;
import com.hilary.lockpattern.widget.LockPatternUtils;
import com.fentenor.pupu.R;
import com.fentenor.pupu.util.CacheCleaner;

import java.util.List;

public class LockScreenView {
  private final View root;
  private final Activity activity;
  private final TextView actionText;
  private final TextView messageText;
  private final TextView forgetPasswordText;
  private final LockPatternView patternView;

  public LockScreenView(Activity activity, final PatternCallback callback) {
    this.activity = activity;
    root = LayoutInflater.from(activity).inflate(R.layout.activity_lock_pattern, null);
    actionText = root.findViewById(R.id.lock_pattern_action_tv);
    messageText = root.findViewById(R.id.lock_pattern_message);
    forgetPasswordText = root.findViewById(R.id.forget_password);
    patternView = root.findViewById(R.id.lock_pattern_view);
    patternView.setOnPatternListener(new LockPatternView.OnPatternListener() {

      @Override
      public void onPatternCleared() {
        // Do nothing
      }

      @Override
      public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // The callback runs before the pattern is cleared; clearing waits 300 ms so the drawn
        // pattern stays on screen briefly, and is skipped once the callback has started finishing
        // the activity.
        callback.onPatternEntered(LockPatternUtils.patternToString(pattern));
        patternView.postDelayed(() -> {
          if (!activity.isFinishing()) {
            patternView.clearPattern();
          }
        }, 300);
      }

      @Override
      public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        // Do nothing
      }
    });

    // The click clears all user data at once, with no confirmation dialog.
    forgetPasswordText.setOnClickListener(v -> CacheCleaner.clearAllUserData(this.activity));
    // The constructor installs the content view itself, so a second LockScreenView on the same
    // activity would replace this one.
    this.activity.setContentView(root);
  }

  public Activity getActivity() {
    return activity;
  }

  public void hideMessage() {
    // INVISIBLE keeps the message's layout space, so showing it later does not shift the pattern
    // view.
    messageText.setVisibility(View.INVISIBLE);
  }

  public void hideForgetPassword() {
    forgetPasswordText.setVisibility(View.INVISIBLE);
  }

  public void hideToolbar() {
    root.findViewById(R.id.toolbar).setVisibility(View.INVISIBLE);
  }

  public void showMessage(@StringRes int message) {
    messageText.setText(message);
    messageText.setVisibility(View.VISIBLE);
  }

  public void setActionText(@StringRes int action) {
    actionText.setText(action);
  }

  public interface PatternCallback {
    void onPatternEntered(String password);
  }

}
