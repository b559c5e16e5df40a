/*
 * Parcelable ShareData carrying shareUrl, title, shareDescription, sharePhoto and previewUrl
 * through a Parcel as five strings in that order.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ShareData extends $AutoValue_ShareData {

  public static final Creator<AutoValue_ShareData> CREATOR =
      new Parcelable.Creator<AutoValue_ShareData>() {
        public AutoValue_ShareData createFromParcel(Parcel in) {
          // Every value is a string, so a read order that differs from writeToParcel would not
          // throw; the fields would quietly swap instead.
          return new AutoValue_ShareData(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString());
        }

        public AutoValue_ShareData[] newArray(int size) {
          return new AutoValue_ShareData[size];
        }
      };

  AutoValue_ShareData(
      String shareUrl,
      String title,
      String shareDescription,
      String sharePhoto,
      String previewUrl) {
    super(
        shareUrl,
        title,
        shareDescription,
        sharePhoto,
        previewUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getShareUrl());
    dest.writeString(getTitle());
    dest.writeString(getShareDescription());
    dest.writeString(getSharePhoto());
    dest.writeString(getPreviewUrl());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
