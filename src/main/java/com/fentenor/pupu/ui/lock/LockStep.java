package com.fentenor.pupu.ui.lock;

/**
 * 设置锁屏步骤
 */
public interface LockStep {

  /**
   * 提交密码
   */
  void submit(String password);
}
