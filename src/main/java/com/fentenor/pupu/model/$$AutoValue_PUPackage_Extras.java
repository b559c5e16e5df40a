/*
 * Immutable value class for PUPackage.Extras holding one non-null string, with equality, hashing
 * and text form based on that string alone.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PUPackage_Extras extends PUPackage.Extras {

  private final String salonPeriodDate;

  $$AutoValue_PUPackage_Extras(
      String salonPeriodDate) {
    // Rejects null up front, so equals and hashCode can dereference the field without checks.
    if (salonPeriodDate == null) {
      throw new NullPointerException("Null salonPeriodDate");
    }
    this.salonPeriodDate = salonPeriodDate;
  }

  @SerializedName("salon_period_date")
  @Override
  public String getSalonPeriodDate() {
    return salonPeriodDate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any PUPackage.Extras through its getter, not only instances of this class.
    if (o instanceof PUPackage.Extras) {
      PUPackage.Extras that = (PUPackage.Extras) o;
      return (this.salonPeriodDate.equals(that.getSalonPeriodDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.salonPeriodDate.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Extras{"
        + "salonPeriodDate=" + salonPeriodDate
        + "}";
  }

}
