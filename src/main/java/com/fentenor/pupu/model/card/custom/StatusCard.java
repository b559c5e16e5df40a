/*
 * Card that records a load status: end, loading, error, empty or subscript. The public constructor
 * tags it with cardCat -100008 and leaves the status at 0; the static factories then set a status,
 * and only the loading factory adds a divide id. Each is* check compares the stored status with
 * one constant, so a bare new StatusCard() answers false to all of them. State passes through a
 * Parcel as divide id, then status, then message.
 */
package com.fentenor.pupu.model.card.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentenor.pupu.model.card.BaseCard;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class StatusCard extends BaseCard {

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface Status {
    }

    /**
     * Takes the consecutive values 1 to 5, so 0 is never one of the statuses. The order of these
     * lines fixes each number.
     */
    public static final int LOAD_STATUS_END = 1;
    public static final int LOAD_STATUS_LOADING = LOAD_STATUS_END + 1;
    public static final int LOAD_STATUS_ERROR = LOAD_STATUS_LOADING + 1;
    public static final int LOAD_STATUS_EMPTY = LOAD_STATUS_ERROR + 1;
    public static final int LOAD_STATUS_SUBSCRIPT = LOAD_STATUS_EMPTY + 1;

    private long mDivideId;
    private int mLoadStatus;
    private String mMessage;

    public StatusCard() {
        cardCat = -100008;
    }

    public static StatusCard createEnd() {
        StatusCard loadingCard = new StatusCard();
        loadingCard.mLoadStatus = LOAD_STATUS_END;
        return loadingCard;
    }

    /**
     * The divide id is set only here; cards from the other factories keep 0.
     */
    public static StatusCard createLoading(long divideId) {
        StatusCard loadingCard = new StatusCard();
        loadingCard.mDivideId = divideId;
        loadingCard.mLoadStatus = LOAD_STATUS_LOADING;
        return loadingCard;
    }

    public static StatusCard createSubscript() {
        StatusCard loadingCard = new StatusCard();
        loadingCard.mLoadStatus = LOAD_STATUS_SUBSCRIPT;
        return loadingCard;
    }

    public long getDivideId() {
        return mDivideId;
    }

    /**
     * mMessage is set only by the Parcel constructor in this class, so a card made by a factory
     * returns null.
     */
    public String getMessage() {
        return mMessage;
    }

    public boolean isEmpty() {
        return mLoadStatus == LOAD_STATUS_EMPTY;
    }

    public boolean isEnd() {
        return mLoadStatus == LOAD_STATUS_END;
    }

    public boolean isError() {
        return mLoadStatus == LOAD_STATUS_ERROR;
    }

    public boolean isLoading() {
        return mLoadStatus == LOAD_STATUS_LOADING;
    }

    public boolean isSubscript() {
        return mLoadStatus == LOAD_STATUS_SUBSCRIPT;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.mDivideId);
        dest.writeInt(this.mLoadStatus);
        dest.writeString(this.mMessage);
    }

    protected StatusCard(Parcel in) {
        super(in);
        this.mDivideId = in.readLong();
        this.mLoadStatus = in.readInt();
        this.mMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StatusCard> CREATOR = new Parcelable.Creator<StatusCard>() {
        @Override
        public StatusCard createFromParcel(Parcel source) {
            return new StatusCard(source);
        }

        @Override
        public StatusCard[] newArray(int size) {
            return new StatusCard[size];
        }
    };
}
