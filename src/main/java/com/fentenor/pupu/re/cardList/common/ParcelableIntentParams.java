/*
 * Parcelable form of the launch arguments: writeToParcel writes the id as a long, then the flag as
 * int 1 or 0, and CREATOR reads them back in the same order, taking only 1 as true.
 */
package com.fentenor.pupu.re.cardList.common;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableIntentParams extends AbstractIntentParams {

  public static final Parcelable.Creator<ParcelableIntentParams> CREATOR
      = new Parcelable.Creator<ParcelableIntentParams>() {
    @Override
    public ParcelableIntentParams createFromParcel(Parcel source) {
      // The reads must stay in the same order as the writes; swapping them would misread the long
      // and the int.
      return new ParcelableIntentParams(source.readLong(), source.readInt() == 1);
    }

    @Override
    public ParcelableIntentParams[] newArray(int size) {
      return new ParcelableIntentParams[size];
    }
  };

  ParcelableIntentParams(long id, boolean actionCreate) {
    super(id, actionCreate);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeInt(isActionCreate() ? 1 : 0);
  }
}
