/*
 * Rebuilds a PUCard from a Parcel through its protected constructor, and allocates PUCard arrays
 * for Android.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PUCardCreator implements Parcelable.Creator<PUCard> {
    @Override
    public PUCard createFromParcel(Parcel in) {
        return new PUCard(in);
    }

    @Override
    public PUCard[] newArray(int size) {
        return new PUCard[size];
    }
}
