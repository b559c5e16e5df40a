/*
 * Gives the forbidden card's data value its Parcel form: the forbiddance type as an int, then the
 * cover URL as a string, read back by CREATOR in that order.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ForbiddenCard_Data extends $AutoValue_ForbiddenCard_Data {

  AutoValue_ForbiddenCard_Data(
      int forbiddanceType,
      String coverUrl) {
    super(forbiddanceType, coverUrl);
  }

  public static final Parcelable.Creator<AutoValue_ForbiddenCard_Data> CREATOR
      = new Parcelable.Creator<AutoValue_ForbiddenCard_Data>() {
    @Override
    public AutoValue_ForbiddenCard_Data createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so readInt runs before readString, matching the
      // write order.
      return new AutoValue_ForbiddenCard_Data(
          in.readInt(),
    in.readString()
      );
    }

    @Override
    public AutoValue_ForbiddenCard_Data[] newArray(int size) {
      return new AutoValue_ForbiddenCard_Data[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getForbiddanceType());
        dest.writeString(getCoverUrl());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
