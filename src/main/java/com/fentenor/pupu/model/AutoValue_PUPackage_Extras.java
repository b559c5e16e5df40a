/*
 * Parcelable PUPackage extras whose single salonPeriodDate string is handed to the superclass
 * constructor and carried through a Parcel as one string.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PUPackage_Extras extends $AutoValue_PUPackage_Extras {

  public static final Creator<AutoValue_PUPackage_Extras> CREATOR =
      new Parcelable.Creator<AutoValue_PUPackage_Extras>() {
        public AutoValue_PUPackage_Extras createFromParcel(Parcel in) {
          return new AutoValue_PUPackage_Extras(in.readString());
        }

        public AutoValue_PUPackage_Extras[] newArray(int size) {
          return new AutoValue_PUPackage_Extras[size];
        }
      };

  AutoValue_PUPackage_Extras(
      String salonPeriodDate
  ) {
    super(salonPeriodDate);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getSalonPeriodDate());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
