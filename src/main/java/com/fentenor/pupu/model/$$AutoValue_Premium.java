/*
 * Immutable value class for Premium with two ints and one long; since it has no reference fields,
 * its constructor never throws and accepts any values, including zero or negative.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Premium extends Premium {

  private final int premiumStatus;
  private final long expiredDate;
  /**
   * Plain int field returned by getRecruitAvailableCount under the JSON key
   * recruit_available_count.
   */
  private final int getRecruitAvailableCount;

  $$AutoValue_Premium(
      int premiumStatus,
      long expiredDate,
      int getRecruitAvailableCount) {
    this.premiumStatus = premiumStatus;
    this.expiredDate = expiredDate;
    this.getRecruitAvailableCount = getRecruitAvailableCount;
  }

  @SerializedName("expired_date")
  @Override
  public long getExpiredDate() {
    return expiredDate;
  }

  @SerializedName("recruit_available_count")
  @Override
  public int getRecruitAvailableCount() {
    return getRecruitAvailableCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Premium through its getters, comparing all three fields with ==.
    if (o instanceof Premium) {
      Premium that = (Premium) o;
      return (this.premiumStatus == that.getPremiumStatus())
          && (this.expiredDate == that.getExpiredDate())
          && (this.getRecruitAvailableCount == that.getRecruitAvailableCount());
    }
    return false;
  }

  @SerializedName("premium_status")
  @Override
  public int getPremiumStatus() {
    return premiumStatus;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.premiumStatus;
    h *= 1000003;
    // The long expiredDate is folded to int by XORing its high 32 bits onto its low ones; e.g.
    // 0x500000007 contributes 5 ^ 7 = 2.
    h ^= (this.expiredDate >>> 32) ^ this.expiredDate;
    h *= 1000003;
    h ^= this.getRecruitAvailableCount;
    return h;
  }

  @Override
  public String toString() {
    return "Premium{"
        + "premiumStatus=" + premiumStatus + ", "
        + "expiredDate=" + expiredDate + ", "
        + "getRecruitAvailableCount=" + getRecruitAvailableCount
        + "}";
  }

}
