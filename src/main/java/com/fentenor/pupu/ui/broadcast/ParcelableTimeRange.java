/*
 * Schedule made of a time of day plus a set of days that can travel in a Parcel. TimeRangeBase2's
 * with-methods return new instances of this class.
 */
package com.fentenor.pupu.ui.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

final class ParcelableTimeRange extends TimeRangeBase2 {

  private static final IntegerSetParcelHelper serializer = new IntegerSetParcelHelper();

  ParcelableTimeRange(int hour, int minute, Set<Integer> days) {
    super(hour, minute, days);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getHour());
    dest.writeInt(getMinute());
    serializer.writeSet(getDays(), dest);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ParcelableTimeRange> CREATOR = new Parcelable.Creator<ParcelableTimeRange>() {
    @Override
    public ParcelableTimeRange createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the two readInt calls take the hour and then
      // the minute, in the order writeToParcel wrote them.
      return new ParcelableTimeRange(in.readInt(), in.readInt(), serializer.readSet(in));
    }

    @Override
    public ParcelableTimeRange[] newArray(int size) {
      return new ParcelableTimeRange[size];
    }
  };
}
