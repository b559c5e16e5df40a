/*
 * Parcelable form of a value holding one int black status: writeToParcel writes that single int,
 * and CREATOR's createFromParcel reads it back and passes it to the constructor, which hands it to
 * the superclass. The two sides must stay in step, since a Parcel holds values only in the order
 * they were written.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ForbiddenCard_BlackStatusWrapper extends $AutoValue_ForbiddenCard_BlackStatusWrapper {

  AutoValue_ForbiddenCard_BlackStatusWrapper(
      int blackStatus) {
    super(blackStatus);
  }

  public static final Parcelable.Creator<AutoValue_ForbiddenCard_BlackStatusWrapper> CREATOR
      = new Parcelable.Creator<AutoValue_ForbiddenCard_BlackStatusWrapper>() {
    @Override
    public AutoValue_ForbiddenCard_BlackStatusWrapper createFromParcel(Parcel in) {
      // Reads exactly the one int that writeToParcel writes; a new field needs a matching read
      // here, placed in the same order as its write.
      return new AutoValue_ForbiddenCard_BlackStatusWrapper(
          in.readInt()
      );
    }

    @Override
    public AutoValue_ForbiddenCard_BlackStatusWrapper[] newArray(int size) {
      return new AutoValue_ForbiddenCard_BlackStatusWrapper[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getBlackStatus());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
