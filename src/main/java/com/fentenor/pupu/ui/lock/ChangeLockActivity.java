/*
 * Changes the lock pattern: the old pattern is verified first, then a new one is drawn twice,
 * saved, and the activity finishes with RESULT_OK.
 */
package com.fentenor.pupu.ui.lock;

import android.app.Activity;
import android.os.Bundle;

import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

public class ChangeLockActivity extends AmuletDetailScreen {

  private LockScreenView lockScreen;
  private LockStep step;

  @Override
  protected boolean requiresLockCheck() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The supplier defers reading lockScreen, which is still null here and is assigned below.
    step = new VerifyPasswordStep(() -> lockScreen, (screens, pattern) -> {
      // 旧密码验证通过
      screens.get().setActionText(R.string.lock_pattern_set_password);
      // 创建新密码
      step = new CreatePasswordStep(screens, (confirmedScreens, newPattern) -> {
        Activity activity = confirmedScreens.get().getActivity();
        LockPatternStore.savePattern(activity, newPattern);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
      });
    });

    // A lambda that reads the field is used instead of step::submit, because a method reference
    // would bind the verify step for good and the swap to CreatePasswordStep would never take
    // effect.
    lockScreen = new LockScreenView(this, pattern -> step.submit(pattern));
    lockScreen.hideMessage();
    lockScreen.setActionText(R.string.lock_pattern_original_password);
  }

}
