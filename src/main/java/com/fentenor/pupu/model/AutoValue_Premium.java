/*
 * Parcelable Premium that carries premiumStatus, expiredDate and recruitAvailableCount through a
 * Parcel as an int, a long and an int.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Premium extends $AutoValue_Premium {

  public static final Creator<AutoValue_Premium> CREATOR =
      new Parcelable.Creator<AutoValue_Premium>() {
        public AutoValue_Premium createFromParcel(Parcel in) {
          // Reads must follow writeToParcel's int, long, int order; reading the long as an int
          // would leave every later read offset.
          return new AutoValue_Premium(in.readInt(), in.readLong(), in.readInt());
        }

        public AutoValue_Premium[] newArray(int size) {
          return new AutoValue_Premium[size];
        }
      };

  AutoValue_Premium(int premiumStatus, long expiredDate, int recruitAvailableCount) {
    super(premiumStatus, expiredDate, recruitAvailableCount);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    //noinspection ResourceType
    dest.writeInt(getPremiumStatus());
    dest.writeLong(getExpiredDate());
    //noinspection ResourceType
    dest.writeInt(getRecruitAvailableCount());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
