/*
 * Lets IntentParams travel in an Intent: writeToParcel writes only pgId as one long, and CREATOR
 * reads that long back into a new instance, so the write and read order must stay matched if
 * fields are added.
 */
package com.fentenor.pupu.re.cardList.event;

import android.os.Parcel;

final class ParcelableIntentParams extends IntentParamsValue {

  ParcelableIntentParams(long pgId) {
    super(pgId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.pgId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ParcelableIntentParams> CREATOR = new Creator<ParcelableIntentParams>() {
    @Override
    public ParcelableIntentParams createFromParcel(Parcel in) {
      return new ParcelableIntentParams(in.readLong());
    }

    @Override
    public ParcelableIntentParams[] newArray(int size) {
      return new ParcelableIntentParams[size];
    }
  };
}
