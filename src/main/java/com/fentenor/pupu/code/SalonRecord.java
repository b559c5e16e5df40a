/*
 * Makes a CouponValue Parcelable. It writes a long id, a title string, two ints from getStatus and
 * getExpiredStatus and a string from getExpiredDate, and CREATOR reads them back in the same
 * order.
 */
package com.fentenor.pupu.code;

import android.os.Parcel;
import android.os.Parcelable;

final class SalonRecord extends CouponValue {
    public static final Parcelable.Creator<SalonRecord> CREATOR = new Parcelable.Creator<SalonRecord>()  {
        @Override
        public SalonRecord createFromParcel(Parcel in) {
            // The read order (long, string, int, int, string) must match writeToParcel exactly,
            // because the values go into the constructor's parameters by position.
            return new SalonRecord(in.readLong(), in.readString(), in.readInt(), in.readInt(), in.readString());
        }

        @Override
        public SalonRecord[] newArray(int size) {
            return new SalonRecord[size];
        }
    };

    SalonRecord(long id, String title, int count, int total, String description) {
        super(id, title, count, total, description);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getTitle());
        dest.writeInt(getStatus());
        dest.writeInt(getExpiredStatus());
        dest.writeString(getExpiredDate());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
