/*
 * Exposes the last sign-in time as a long under last_signin_time.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;

public interface LastSigninTimeHolder {
  @SerializedName("last_signin_time") long getLastSigninTime();
}
