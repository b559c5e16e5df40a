/*
 * Sets a new lock pattern without checking any old one: the pattern must be drawn twice
 * identically before it is saved and the activity finishes with RESULT_OK.
 */
package com.fentenor.pupu.ui.lock;

import android.app.Activity;
import android.os.Bundle;

import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

public class CreateLockActivity extends AmuletDetailScreen {

  private LockScreenView lockScreen;

  @Override
  protected boolean requiresLockCheck() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LockStep step = new CreatePasswordStep(() -> lockScreen, (screens, pattern) -> {
      // 创建密码
      Activity activity = screens.get().getActivity();
      LockPatternStore.savePattern(activity, pattern);
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    });
    lockScreen = new LockScreenView(this, step::submit);
    lockScreen.hideMessage();
    // Hides the forget-password link, whose click would clear all user data.
    lockScreen.hideForgetPassword();
  }

}
