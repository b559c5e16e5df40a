package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserProfile2;

public final class CodeVerifyUserSupplierFactory {

  /**
   * Returns CodeVerifyLogin.UserSupplier, not AccountRegister's. The user is captured once.
   */
  public static CodeVerifyLogin.UserSupplier of(UserProfile2 user){
    return () -> user;
  }
}
