/*
 * Gives the user info value its Parcel form. writeToParcel writes user id, name, avatar URL,
 * gender, black property and user type, then the optional description behind a null flag. CREATOR
 * reads them back in the same order through the constructor.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AbsGenericCard_UserSpecialInfo extends $AutoValue_AbsGenericCard_UserSpecialInfo {

  AutoValue_AbsGenericCard_UserSpecialInfo(
      int userId,
      String name,
      String avatarUrl,
      int gender,
      int blackProperty,
      int userType,
      String description) {
    super(userId, name, avatarUrl, gender, blackProperty, userType, description);
  }

  public static final Parcelable.Creator<AutoValue_AbsGenericCard_UserSpecialInfo> CREATOR
      = new Parcelable.Creator<AutoValue_AbsGenericCard_UserSpecialInfo>() {
    @Override
    public AutoValue_AbsGenericCard_UserSpecialInfo createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads run in the same order as the writes;
      // the last argument reads the null flag first and reads a string only when the flag is 0.
      return new AutoValue_AbsGenericCard_UserSpecialInfo(
          in.readInt(),
          in.readString(),
    in.readString(),
    in.readInt(),
    in.readInt(),
    in.readInt(),
    in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_AbsGenericCard_UserSpecialInfo[] newArray(int size) {
      return new AutoValue_AbsGenericCard_UserSpecialInfo[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId());
        dest.writeString(name());
        dest.writeString(avatarUrl());
        dest.writeInt(gender());
        dest.writeInt(blackProperty());
        dest.writeInt(userType());
        // A flag comes before the description: 1 means null and nothing follows, 0 means a string
        // follows.
        if(description() == null) {
          dest.writeInt(1);
        } else {
          dest.writeInt(0);
    dest.writeString(description());
  }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
