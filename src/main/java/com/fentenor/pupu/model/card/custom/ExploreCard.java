/*
 * Card that carries only an explore count. Instances come from create, which returns an anonymous
 * subclass whose initializer sets the inherited cardCat to -100005; the private constructor keeps
 * other classes from building one directly. CREATOR instead rebuilds plain ExploreCard objects,
 * not the anonymous subclass, and reads the count after the parent's data.
 */
package com.fentenor.pupu.model.card.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentenor.pupu.model.card.BaseCard;

public class ExploreCard extends BaseCard {

    private final int mExploreCount;

    public static ExploreCard create(int exploreCount) {
        return new ExploreCard(exploreCount) {
            {
                this.cardCat = -100005;
            }
        };
    }

    public int getExploreCount() {
        return mExploreCount;
    }

    private ExploreCard(int exploreCount) {
        mExploreCount = exploreCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mExploreCount);
    }

    protected ExploreCard(Parcel in) {
        super(in);
        mExploreCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExploreCard> CREATOR = new Parcelable.Creator<ExploreCard>() {
        @Override
        public ExploreCard createFromParcel(Parcel source) {
            return new ExploreCard(source);
        }

        @Override
        public ExploreCard[] newArray(int size) {
            return new ExploreCard[size];
        }
    };
}
