/*
 * Makes the recruit list's launch parameters Parcelable. writeToParcel writes the user id as a
 * single long, and CREATOR rebuilds the object by reading that one long back. The write and the
 * read must therefore stay in the same order and use the same type.
 */
package com.fentenor.pupu.ui.card.small;

import android.os.Parcel;
import android.os.Parcelable;

final class IntentParamsImpl extends IntentParamsValue {
    IntentParamsImpl(long userId) {
        super(userId);
    }

    public static final Parcelable.Creator<IntentParamsImpl> CREATOR = new Parcelable.Creator<IntentParamsImpl>() {
        @Override
        public IntentParamsImpl createFromParcel(Parcel in) {
            return new IntentParamsImpl(in.readLong());
        }

        @Override
        public IntentParamsImpl[] newArray(int size) {
            return new IntentParamsImpl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(getUserId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
