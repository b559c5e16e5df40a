/*
 * RepeatDays variant that can cross a Parcel. Only the day set is written, and CREATOR rebuilds
 * the object from it through the shared IntegerSetParcelHelper.
 */
package com.fentenor.pupu.ui.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

final class ParcelableRepeatDays extends RepeatDaysBase2 {

  private final static IntegerSetParcelHelper serializer = new IntegerSetParcelHelper();

  ParcelableRepeatDays(Set<Integer> days) {
    super(days);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags argument is not used; the set alone is the whole parcel payload.
    serializer.writeSet(getDays(), dest);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<ParcelableRepeatDays> CREATOR = new Parcelable.Creator<ParcelableRepeatDays>() {
    @Override
    public ParcelableRepeatDays createFromParcel(Parcel in) {
      return new ParcelableRepeatDays(serializer.readSet(in));
    }

    @Override
    public ParcelableRepeatDays[] newArray(int size) {
      return new ParcelableRepeatDays[size];
    }
  };
}
