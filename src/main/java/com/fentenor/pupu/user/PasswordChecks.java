package com.fentenor.pupu.user;

/**
 * has_password values other than 1 count as unset. That includes the 0 default for a missing key.
 */
public final class PasswordChecks {
  // has_password is 1 when the user has set a password
  public static boolean hasPassword(PasswordState state) {
    // A null state throws NullPointerException here.
    return state.getHasPassword() == 1;
  }
}
