/*
 * Lets an AbstractSeal be written to and rebuilt from an Android Parcel. writeToParcel writes two
 * ints and then four strings, and CREATOR reads them back in that same order.
 */
package com.fentenor.pupu.code;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableSeal extends AbstractSeal {
  
  public static final Parcelable.Creator<ParcelableSeal> CREATOR = new Parcelable.Creator<ParcelableSeal>() {
    @Override
    public ParcelableSeal createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so the reads run in writeToParcel's order: id,
      // stars, name, color, seal, url. Reordering either side mixes up the fields.
      return new ParcelableSeal(parcel.readInt(), parcel.readInt(), parcel.readString(), 
                                parcel.readString(), parcel.readString(), parcel.readString()
      );
    }

    @Override
    public ParcelableSeal[] newArray(int i) {
      return new ParcelableSeal[i];
    }
  };

  ParcelableSeal(int id, int stars, String name, String color, String seal, String url) {
    super(id, stars, name, color, seal, url);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel carries only ints and strings.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(getId());
    parcel.writeInt(getStars());
    parcel.writeString(getName());
    parcel.writeString(getColor());
    parcel.writeString(getSeal());
    parcel.writeString(getUrl());
  }
}
