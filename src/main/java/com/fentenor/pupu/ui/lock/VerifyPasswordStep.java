/*
 * Checks each submitted pattern against the stored one and passes a match on to next together with
 * the same screen supplier. The first four mismatches show an inline error, and each mismatch
 * after that opens a non-cancelable dialog whose button clears all user data.
 */
package com.fentenor.pupu.ui.lock;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.R;
import com.fentenor.pupu.util.CacheCleaner;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueSupplier;

/**
 * 验证用户密码
 */
public class VerifyPasswordStep implements LockStep {
  private final ValueSupplier<LockScreenView> screens;
  private final PairConsumer<ValueSupplier<LockScreenView>, String> next;
  /**
   * Never reset, not even after a match.
   */
  private int attempts = 0;

  VerifyPasswordStep(
      ValueSupplier<LockScreenView> screens,
      PairConsumer<ValueSupplier<LockScreenView>, String> next) {
    this.screens = screens;
    this.next = next;
  }

  @Override
  public void submit(String password) {
    LockScreenView screen = screens.get();
    Activity activity = screen.getActivity();
    if (LockPatternStore.matches(activity, password)) {
      screen.hideMessage();
      next.accept(screens, password);
      return;
    }

    // With attempts at 0 to 3 the error is shown and counted, so the fifth failure (attempts at 4)
    // opens the dialog, and each later failure opens another one.
    if (attempts < 4) {
      screen.showMessage(R.string.open_error);
      attempts++;
      return;
    }

    AlertDialog.Builder
        builder = new AlertDialog.Builder(activity);
    builder.setMessage(R.string.lock_pattern_wrong_5_times);
    builder.setPositiveButton(R.string.know, (dialog, which) -> CacheCleaner.clearAllUserData(activity));
    builder.setCancelable(false);
    builder.create().show();
  }
}
