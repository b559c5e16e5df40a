/*
 * Makes a CityValue Parcelable. writeToParcel writes the id as an int, then three strings taken
 * from getName, getPinyin and getShortPinyin, and CREATOR reads them back in that same order.
 */
package com.fentenor.pupu.code;

import android.os.Parcel;
import android.os.Parcelable;

final class Brief extends CityValue {
    public static final Parcelable.Creator<Brief> CREATOR = new Parcelable.Creator<Brief>()  {
        @Override
        public Brief createFromParcel(Parcel in) {
            // The reads must follow the write order exactly (one int, then three strings), because
            // the values go into the constructor by position; any other order would put strings
            // into the wrong arguments.
            return new Brief(in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Brief[] newArray(int size) {
            return new Brief[size];
        }
    };

    Brief(int id, String name, String business, String photoUrl) {
        super(id, name, business, photoUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getName());
        dest.writeString(getPinyin());
        dest.writeString(getShortPinyin());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
