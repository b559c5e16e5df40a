/*
 * Parcelable form of TimedActivity that writes its eight properties to a Parcel and rebuilds them
 * in CREATOR.
 */
package com.fentenor.pupu.code;

import android.os.Parcel;

final class ParcelableTimedActivity extends TimedActivityValue {

    ParcelableTimedActivity(int id, int stars, String url, String detailUrl, String flickerUrl, String name, int day, long remainingTime) {
        super(id, stars, url, detailUrl, flickerUrl, name, day, remainingTime);
    }


    public static final Creator<ParcelableTimedActivity> CREATOR = new Creator<ParcelableTimedActivity>() {
        @Override
        public ParcelableTimedActivity createFromParcel(Parcel in) {
            // The read order must match writeToParcel exactly: int id, int stars, four strings
            // (url, detailUrl, flickerUrl, name), int day, long remainingTime. A Parcel carries no
            // field names, so changing the order on one side only would read values into the wrong
            // fields.
            return new ParcelableTimedActivity(in.readInt(), in.readInt(), in.readString(), in
                    .readString(), in.readString(), in.readString(), in.readInt(), in.readLong());
        }

        @Override
        public ParcelableTimedActivity[] newArray(int size) {
            return new ParcelableTimedActivity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeInt(getStars());
        dest.writeString(getUrl());
        dest.writeString(getDetailUrl());
        dest.writeString(getFlickerUrl());
        dest.writeString(getName());
        dest.writeInt(getDay());
        dest.writeLong(getRemainingTime());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }
}
