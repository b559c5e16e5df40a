/*
 * Wraps a user in a UserSupplier lambda that always returns that same object.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserOwner;

public final class CodeVerifyUserSupplierFactory {

  public static CodeVerifyLogin.UserSupplier of(UserOwner user){
    return () -> user;
  }
}
