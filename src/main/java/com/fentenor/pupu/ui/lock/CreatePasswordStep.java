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
    // The first entry is remembered and the step switches to confirmation. A mismatch shows an
    // error but stays in confirmation against the same first pattern.
    this.step = p -> {
      // 输入第一遍密码
      screens.get().setActionText(R.string.lock_pattern_replay);
      this.step = p2 -> {
        // 输入第二遍密码
        if (ObjectUtil.equalsNullSafe(p, p2)) {
          next.accept(screens, p2);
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
