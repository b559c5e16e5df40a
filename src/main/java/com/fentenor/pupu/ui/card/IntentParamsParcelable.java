/*
 * Makes IntentParams parcelable for Intents by writing type, cardId and action in that order and
 * reading them back through CREATOR.
 */
package com.fentenor.pupu.ui.card;

import android.os.Parcel;
import android.os.Parcelable;

final class IntentParamsParcelable extends IntentParams {

  public static final Parcelable.Creator<IntentParamsParcelable> CREATOR =
      new Parcelable.Creator<IntentParamsParcelable>() {
        @Override public IntentParamsParcelable createFromParcel(Parcel in) {
          // The reads must follow the same int, long, int order used in writeToParcel, otherwise
          // fields would come back swapped or corrupted.
          return new IntentParamsParcelable(in.readInt(), in.readLong(), in.readInt());
        }

        @Override public IntentParamsParcelable[] newArray(int size) {
          return new IntentParamsParcelable[size];
        }
      };

  IntentParamsParcelable(int type, long cardId, int action) {
    super(type, cardId, action);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type());
    dest.writeLong(cardId());
    dest.writeInt(action());
  }

  @Override public int describeContents() {
    // Zero because the parcel holds only primitive values and no file descriptors.
    return 0;
  }
}
