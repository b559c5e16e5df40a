/*
 * Immutable value that holds sign-in status: last, current and next sign-in times as longs, plus
 * hold text and brief strings. The constructor rejects null strings, which lets equals, hashCode
 * and toString use them without null checks. Equality is by value against any LoginInfo, through
 * its accessors.
 */
package com.fentenor.pupu.ui.profile;

import com.google.gson.annotations.SerializedName;

abstract class SigninStatusData extends LastLoginActivity.LoginInfo {
  private final long lastSigninTime;
  private final long currentSigninTime;
  private final String holdText;
  private final long nextSigninTime;
  private final String brief;

  SigninStatusData(long lastSigninTime, long currentSigninTime, String holdText,
      long nextSigninTime, String brief) {
    this.lastSigninTime = lastSigninTime;
    this.currentSigninTime = currentSigninTime;
    // Null checks run in field order, so holdText is reported before brief when both are null.
    if (holdText == null) {
      throw new NullPointerException("Null holdText");
    }
    this.holdText = holdText;
    this.nextSigninTime = nextSigninTime;
    if (brief == null) {
      throw new NullPointerException("Null brief");
    }
    this.brief = brief;
  }

  @Override
  @SerializedName("brief")
  public String brief() {
    return brief;
  }

  @Override
  @SerializedName("current_signin_time")
  public long currentSigninTime() {
    return currentSigninTime;
  }

  @Override
  @SerializedName("hold_text")
  public String holdText() {
    return holdText;
  }

  @Override
  @SerializedName("last_signin_time")
  public long lastSigninTime() {
    return lastSigninTime;
  }

  @Override
  @SerializedName("next_signin_time")
  public long nextSigninTime() {
    return nextSigninTime;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LastLoginActivity.LoginInfo) {
      LastLoginActivity.LoginInfo that = (LastLoginActivity.LoginInfo) o;
      return lastSigninTime == that.lastSigninTime()
          && currentSigninTime == that.currentSigninTime()
          && holdText.equals(that.holdText())
          && nextSigninTime == that.nextSigninTime()
          && brief.equals(that.brief());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in with a multiply-then-XOR step, in the same order as equals, so equal
    // values give equal hashes. Int overflow simply wraps.
    h *= 1000003;
    // Each long is folded to an int by XORing its high and low halves. For example, 0x1_0000_0002
    // gives 1 ^ 0x1_0000_0002 = 0x1_0000_0003, which truncates to 3.
    h ^= (int) ((lastSigninTime >>> 32) ^ lastSigninTime);
    h *= 1000003;
    h ^= (int) ((currentSigninTime >>> 32) ^ currentSigninTime);
    h *= 1000003;
    h ^= holdText.hashCode();
    h *= 1000003;
    h ^= (int) ((nextSigninTime >>> 32) ^ nextSigninTime);
    h *= 1000003;
    h ^= brief.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Data{lastSigninTime=" + lastSigninTime + ", currentSigninTime=" + currentSigninTime
        + ", holdText=" + holdText + ", nextSigninTime=" + nextSigninTime
        + ", brief=" + brief + "}";
  }

}
