/*
 * Exposes a Premium object, tagged for JSON under the key premium.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.Premium;

public interface PremiumHolder {
  @SerializedName("premium") Premium getPremium();
}
