/*
 * Collects a new pattern in two rounds by swapping its inner step: the first submission is
 * remembered and the prompt changes, and a later one reaches next only if it equals the first.
 */
package com.fentenor.pupu.ui.lock;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueSupplier;

/**
 * 设置密码步骤
 */
public class CreatePasswordStep implements LockStep {

  private LockStep step;

  CreatePasswordStep(ValueSupplier<LockScreenView> screens,
      PairConsumer<ValueSupplier<LockScreenView>, String> next) {
    this.step = firstPattern -> {
      // 输入第一遍密码
      screens.get().setActionText(R.string.lock_pattern_replay);
      // From here on every submission goes to this comparer, and a mismatch keeps firstPattern, so
      // drawing A, then B, then A is accepted on the third draw.
      this.step = secondPattern -> {
        // 输入第二遍密码
        if (ObjectUtil.equalsNullSafe(firstPattern, secondPattern)) {
          next.accept(screens, secondPattern);
          return;
        }
        screens.get().showMessage(R.string.lock_pattern_error);
      };
    };
  }

  @Override
  public void submit(String password) {
    step.submit(password);
  }
}
