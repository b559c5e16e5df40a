/*
 * Verifies the stored pattern and, on a match, calls LockPatternStore.setEnabled(false) and
 * finishes with RESULT_OK, leaving the pattern itself saved; this screen also hides the toolbar.
 */
package com.fentenor.pupu.ui.lock;

import android.app.Activity;
import android.os.Bundle;

import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

public class CompareLockActivity extends AmuletDetailScreen {

  private LockScreenView lockScreen;

  @Override
  protected boolean requiresLockCheck() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LockStep step = new VerifyPasswordStep(() -> lockScreen, (screens, pattern) -> {
      LockPatternStore.setEnabled(false);
      Activity activity = screens.get().getActivity();
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    });
    lockScreen = new LockScreenView(this, step::submit);
    lockScreen.hideMessage();
    // Hides the toolbar area while keeping its space in the layout.
    lockScreen.hideToolbar();
  }

}
