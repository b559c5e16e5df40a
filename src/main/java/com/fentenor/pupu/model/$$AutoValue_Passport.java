/*
 * Immutable value class for Passport with an int status, a long id and a non-null purchase-time
 * string; equality and hashing compare all three through Passport's getters.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Passport extends Passport {

  private final int hasPassportStatus;
  private final long passportPgId;
  private final String buyTime;

  $$AutoValue_Passport(
      int hasPassportStatus,
      long passportPgId,
      String buyTime) {
    this.hasPassportStatus = hasPassportStatus;
    this.passportPgId = passportPgId;
    // Only buyTime is checked for null; the two numeric fields are primitives.
    if (buyTime == null) {
      throw new NullPointerException("Null buyTime");
    }
    this.buyTime = buyTime;
  }

  @SerializedName("purchase_time")
  @Override
  public String getPurchaseTime() {
    return buyTime;
  }

  /**
   * Package-private getter; the JSON key has_passport maps to the field hasPassportStatus.
   */
  @SerializedName("has_passport")
  @Override
  int getHasPassport() {
    return hasPassportStatus;
  }

  @SerializedName("passport_pg_id")
  @Override
  public long getPassportPgId() {
    return passportPgId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Passport) {
      Passport that = (Passport) o;
      return (this.hasPassportStatus == that.getHasPassport())
          && (this.passportPgId == that.getPassportPgId())
          && (this.buyTime.equals(that.getPurchaseTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.hasPassportStatus;
    h *= 1000003;
    // Folds the long into an int: the high 32 bits are XORed onto the low ones and the compound
    // assignment keeps the low 32 bits. For example, 0x100000002 gives 1 ^ 0x100000002, whose low
    // word is 3.
    h ^= (this.passportPgId >>> 32) ^ this.passportPgId;
    h *= 1000003;
    h ^= this.buyTime.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Passport{"
        + "hasPassportStatus=" + hasPassportStatus + ", "
        + "passportPgId=" + passportPgId + ", "
        + "buyTime=" + buyTime
        + "}";
  }

}
