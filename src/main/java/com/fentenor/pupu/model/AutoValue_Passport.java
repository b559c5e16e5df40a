/*
 * Parcelable Passport that sends hasPassport as an int, passportPgId as a long and purchaseTime as
 * a string through a Parcel.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Passport extends $AutoValue_Passport {

  public static final Creator<AutoValue_Passport> CREATOR =
      new Parcelable.Creator<AutoValue_Passport>() {
        public AutoValue_Passport createFromParcel(Parcel in) {
          // Arguments are evaluated left to right, so these reads match writeToParcel's int, long,
          // string sequence; a mismatch would misread every later value.
          return new AutoValue_Passport(in.readInt(), in.readLong(), in.readString());
        }

        public AutoValue_Passport[] newArray(int size) {
          return new AutoValue_Passport[size];
        }
      };

  AutoValue_Passport(int hasPassport, long passportPgId, String purchaseTime) {
    super(hasPassport, passportPgId, purchaseTime);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    //noinspection ResourceType
    dest.writeInt(getHasPassport());
    dest.writeLong(getPassportPgId());
    dest.writeString(getPurchaseTime());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
