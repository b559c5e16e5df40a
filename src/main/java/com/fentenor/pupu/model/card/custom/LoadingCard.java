/*
 * Stateless card kept as one shared instance returned by getInstance; it adds no fields, so its
 * parcel holds only what BaseCard writes. CREATOR builds new instances, so an identity check
 * against getInstance fails for a card that has passed through a Parcel.
 */
package com.fentenor.pupu.model.card.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentenor.pupu.model.card.BaseCard;

public class LoadingCard extends BaseCard {

    private static final LoadingCard INSTANCE = new LoadingCard();

    private LoadingCard() {
    }

    public static LoadingCard getInstance() {
        return INSTANCE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LoadingCard(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoadingCard> CREATOR = new Parcelable.Creator<LoadingCard>() {
        @Override
        public LoadingCard createFromParcel(Parcel source) {
            return new LoadingCard(source);
        }

        @Override
        public LoadingCard[] newArray(int size) {
            return new LoadingCard[size];
        }
    };
}
