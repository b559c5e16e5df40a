/*
 * Parcelable Share that moves its four strings (shareUrl, title, shareDescription and sharePhoto)
 * through a Parcel in that fixed order.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Share extends $AutoValue_Share {

  public static final Creator<AutoValue_Share> CREATOR =
      new Parcelable.Creator<AutoValue_Share>() {
        public AutoValue_Share createFromParcel(Parcel in) {
          // All four values are strings, so a swapped read would not fail at runtime; it would
          // silently put one field's text into another.
          return new AutoValue_Share(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString());
        }

        public AutoValue_Share[] newArray(int size) {
          return new AutoValue_Share[size];
        }
      };

  AutoValue_Share(
      String shareUrl,
      String title,
      String shareDescription,
      String sharePhoto) {
    super(shareUrl, title, shareDescription, sharePhoto);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getShareUrl());
    dest.writeString(getTitle());
    dest.writeString(getShareDescription());
    dest.writeString(getSharePhoto());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
