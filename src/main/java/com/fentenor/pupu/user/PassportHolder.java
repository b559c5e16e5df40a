/*
 * Exposes a Passport object, tagged for JSON under the key passport.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.Passport;

public interface PassportHolder {
  @SerializedName("passport") Passport getPassport();
}
