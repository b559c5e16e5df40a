/*
 * Immutable card bound to one target user id, tagged with cardCat -100006 by its constructor.
 * Equality needs the exact same class, the parent's equality and the same user id, and the hash
 * mixes in that id.
 */
package com.fentenor.pupu.model.card.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentenor.pupu.model.card.BaseCard;

public class SubscribeCard extends BaseCard {

    private final long mTargetUserId;

    public SubscribeCard(long targetUserId) {
        this.cardCat = -100006;
        mTargetUserId = targetUserId;
    }

    public long getTargetUserId() {
        return mTargetUserId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares with getClass rather than instanceof, so an instance of a subclass never equals
        // a plain SubscribeCard.
        if (o == null || SubscribeCard.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SubscribeCard that = (SubscribeCard) o;

        return mTargetUserId == that.mTargetUserId;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id (1L
        // << 32) | 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (mTargetUserId ^ (mTargetUserId >>> 32));
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.mTargetUserId);
    }

    /**
     * Reads the id after the parent's data, matching writeToParcel's order.
     */
    protected SubscribeCard(Parcel in) {
        super(in);
        this.mTargetUserId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubscribeCard> CREATOR = new Parcelable.Creator<SubscribeCard>() {
        @Override
        public SubscribeCard createFromParcel(Parcel source) {
            return new SubscribeCard(source);
        }

        @Override
        public SubscribeCard[] newArray(int size) {
            return new SubscribeCard[size];
        }
    };
}
