/*
 * Card carrying an explore count, whose only constructor reads from a Parcel, so outside
 * subclasses it is obtained only through CREATOR. Equality requires the exact class, the parent's
 * equality and the same count, and the hash adds the count with the usual 31 multiplier. The count
 * is written after the parent's data and read back in that order.
 */
package com.fentenor.pupu.model.card.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentenor.pupu.model.card.BaseCard;

public class SubscribeCardListEmptyCard extends BaseCard {

    private final int mExploreCount;

    /**
     * As the only constructor, this ties every instance to data already in a Parcel.
     */
    protected SubscribeCardListEmptyCard(Parcel in) {
        super(in);
        mExploreCount = in.readInt();
    }

    public int getExploreCount() {
        return mExploreCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubscribeCardListEmptyCard.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SubscribeCardListEmptyCard that = (SubscribeCardListEmptyCard) o;

        return mExploreCount == that.mExploreCount;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mExploreCount;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mExploreCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubscribeCardListEmptyCard> CREATOR = new Parcelable.Creator<SubscribeCardListEmptyCard>() {
        @Override
        public SubscribeCardListEmptyCard createFromParcel(Parcel source) {
            return new SubscribeCardListEmptyCard(source);
        }

        @Override
        public SubscribeCardListEmptyCard[] newArray(int size) {
            return new SubscribeCardListEmptyCard[size];
        }
    };
}
