package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserProfile2;

public final class UserProviderFactory {

  /**
   * The provider captures user once and always returns that same reference.
   */
  public static FetchUserByIdJob.UserProvider of(UserProfile2 user){
    return () -> user;
  }
}
