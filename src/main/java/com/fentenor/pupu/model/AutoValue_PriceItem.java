/*
 * Parcelable PriceItem carrying itemId, itemName, itemPrice and an optional brief through a
 * Parcel.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PriceItem extends $AutoValue_PriceItem {

  public static final Creator<AutoValue_PriceItem> CREATOR =
      new Parcelable.Creator<AutoValue_PriceItem>() {
        public AutoValue_PriceItem createFromParcel(Parcel in) {
          // The final int is a presence flag: 0 means a brief string follows, while any other
          // value means brief was null and nothing more is read.
          return new AutoValue_PriceItem(
              in.readLong(),
              in.readString(),
              in.readInt(),
              in.readInt() == 0 ? in.readString() : null
          );
        }

        public AutoValue_PriceItem[] newArray(int size) {
          return new AutoValue_PriceItem[size];
        }
      };

  AutoValue_PriceItem(long itemId, String itemName, int itemPrice, String brief) {
    super(itemId, itemName, itemPrice, brief);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getItemId());
    dest.writeString(getItemName());
    //noinspection ResourceType
    dest.writeInt(getItemPrice());
    // Writes the flag 1 alone for a null brief, or the flag 0 followed by the string; e.g. brief
    // "x" produces 0 then "x", while null produces just 1.
    if (getBrief() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getBrief());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
