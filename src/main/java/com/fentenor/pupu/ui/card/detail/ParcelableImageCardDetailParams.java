/*
 * Makes image card params parcelable by writing the URL as one string and reading it back through
 * CREATOR; since the constructor rejects null, the string written is never null.
 */
package com.fentenor.pupu.ui.card.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableImageCardDetailParams extends ImageCardDetailParams implements Parcelable {
  ParcelableImageCardDetailParams(String photoUrl) {
    super(photoUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getImageUrl());
  }

  public static final Creator<ParcelableImageCardDetailParams> CREATOR =
      new Creator<ParcelableImageCardDetailParams>() {
        @Override
        public ParcelableImageCardDetailParams createFromParcel(Parcel source) {
          return new ParcelableImageCardDetailParams(source.readString());
        }

        @Override
        public ParcelableImageCardDetailParams[] newArray(int size) {
          return new ParcelableImageCardDetailParams[size];
        }
      };
}
