/*
 * Wraps a user in a FetchUserByIdJob.UserProvider that always returns it.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserOwner;

public final class UserProviderFactory {

  public static FetchUserByIdJob.UserProvider of(UserOwner user){
    return () -> user;
  }
}
