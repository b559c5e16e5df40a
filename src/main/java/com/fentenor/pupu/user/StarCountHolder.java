/*
 * Exposes an integer star count under the JSON key stars.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;

public interface StarCountHolder {
  @SerializedName("stars") int getStarCount();
}
