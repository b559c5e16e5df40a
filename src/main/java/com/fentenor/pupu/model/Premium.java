/*
 * AutoValue premium record read through Gson and Parcelable, holding a recruit count, a status
 * code and an expiry time in seconds. The status predicates compare the code with 0 (never
 * bought), 1 (active) and 2 (expired); a code outside these makes all three false.
 */
package com.fentenor.pupu.model;

import android.os.Parcelable;
import android.text.format.DateUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.util.FormatUtils;

@AutoValue
public abstract class Premium implements Parcelable {

  private static final int STATUS_NEVER_BUY = 0;
  private static final int STATUS_HAS_PREMIUM = 1;
  private static final int STATUS_EXPIRED_PREMIUM = 2;

  @SerializedName("recruit_available_count")
  public abstract int getRecruitAvailableCount();

  @SerializedName("premium_status")
  public abstract int getPremiumStatus();

  @SerializedName("expired_date")
  public abstract long getExpiredDate();

  public String getExpiredDateText() {
    // The expiry comes in seconds and is scaled to milliseconds before formatting: 86400 becomes
    // 86,400,000.
    long millis = getExpiredDate() * DateUtils.SECOND_IN_MILLIS;
    return FormatUtils.formatDateWithPattern(millis, "yyyy.MM.dd");
  }

  public boolean isPremium() {
    return getPremiumStatus() == STATUS_HAS_PREMIUM;
  }

  public boolean isExpiredPremium() {
    return getPremiumStatus() == STATUS_EXPIRED_PREMIUM;
  }

  public boolean isNeverBought() {
    return getPremiumStatus() == STATUS_NEVER_BUY;
  }

  public static TypeAdapter<Premium> typeAdapter(Gson gson) {
    return new $AutoValue_Premium.GsonTypeAdapter(gson);
  }
}
