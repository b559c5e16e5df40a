/*
 * Exposes the has_password integer flag alongside a separate password-enabled boolean.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;

public interface PasswordState {
  @SerializedName("has_password") int getHasPassword();

  boolean isPasswordEnabled();
}
