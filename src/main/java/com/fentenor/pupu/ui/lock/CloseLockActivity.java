/*
 * Clears the stored lock pattern once the user verifies the current one, then finishes with
 * RESULT_OK.
 */
package com.fentenor.pupu.ui.lock;

import android.app.Activity;
import android.os.Bundle;

import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

public class CloseLockActivity extends AmuletDetailScreen {

  private LockScreenView lockScreen;

  @Override
  protected boolean requiresLockCheck() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LockStep step = new VerifyPasswordStep(() -> lockScreen, (screens, pattern) -> {
      // 清除密码
      Activity activity = screens.get().getActivity();
      LockPatternStore.clearPattern(activity);
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    });
    // step::submit is enough here because this step is never replaced; the step reaches the view
    // through a supplier, since it is built before the view exists.
    lockScreen = new LockScreenView(this, step::submit);
    lockScreen.hideMessage();
  }

}
