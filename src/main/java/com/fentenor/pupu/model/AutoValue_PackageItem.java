/*
 * Parcelable PackageItem whose ten values are handed to the superclass and moved through a Parcel
 * as flat primitives. CREATOR rebuilds an instance by reading the fields in exactly the order
 * writeToParcel writes them.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PackageItem extends $AutoValue_PackageItem {

  public static final Creator<AutoValue_PackageItem> CREATOR =
      new Parcelable.Creator<AutoValue_PackageItem>() {
        // Read order is int id, five strings (title, pBusiness, photoUrl, photoPreviewUrl,
        // description), three ints (status, createStatus, belongCategory), then the label string.
        // Java evaluates arguments left to right, which is what ties each read to its parameter.
        public AutoValue_PackageItem createFromParcel(Parcel in) {
          return new AutoValue_PackageItem(
              in.readInt(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt(),
              in.readInt(),
              in.readInt(),
              in.readString()
          );
        }

        public AutoValue_PackageItem[] newArray(int size) {
          return new AutoValue_PackageItem[size];
        }
      };

  AutoValue_PackageItem(
      int id,
      String title,
      String pBusiness,
      String photoUrl,
      String photoPreviewUrl,
      String description,
      int status,
      int createStatus,
      int belongCategory,
      String label) {
    super(
        id,
        title,
        pBusiness,
        photoUrl,
        photoPreviewUrl,
        description,
        status,
        createStatus,
        belongCategory,
        label);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    //noinspection ResourceType
    dest.writeInt(getId());
    dest.writeString(getTitle());
    dest.writeString(getPBusiness());
    dest.writeString(getPhotoUrl());
    dest.writeString(getPhotoPreviewUrl());
    dest.writeString(getDescription());
    //noinspection ResourceType
    dest.writeInt(getStatus());
    //noinspection ResourceType
    dest.writeInt(getCreateStatus());
    //noinspection ResourceType
    dest.writeInt(getBelongCategory());
    dest.writeString(getLabel());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
