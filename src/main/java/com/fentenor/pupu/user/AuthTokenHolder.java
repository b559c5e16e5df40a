/*
 * Exposes an authentication token string under the JSON key authentication_token.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;

public interface AuthTokenHolder {
  @SerializedName("authentication_token") String getAuthenticationToken();
}
