/*
 * Immutable card holding a package's preface text, its alignment, the package id and type, and
 * whether it may be edited. The public constructor tags it with cardCat -100007. The Parcel
 * constructor restores the same five values in the order writeToParcel writes them.
 */
package com.fentenor.pupu.model.card.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fentenor.pupu.model.card.BaseCard;

public class PrefaceCard extends BaseCard {

    private final long mPackageId;
    private final String mPreface;
    private final int mAlign;
    private final boolean mAbleEdit;
    private final int mPackageType;

    public PrefaceCard(long packageId, String preface, int align, int packageType, boolean ableEdit) {
        this.mPackageId = packageId;
        this.mPreface = preface;
        this.mAlign = align;
        this.cardCat = -100007;
        mAbleEdit = ableEdit;
        mPackageType = packageType;
    }

    public int getAlign() {
        return mAlign;
    }

    public long getPackageId() {
        return mPackageId;
    }

    public int getPackageType() {
        return mPackageType;
    }

    public String getPreface() {
        return mPreface;
    }

    public boolean isAbleEdit() {
        return mAbleEdit;
    }

    /**
     * Compares only the preface text and the alignment, ignoring package id, type, edit flag and
     * parent state. Through instanceof it also accepts any PrefaceCard subclass.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PrefaceCard) {
            PrefaceCard other = (PrefaceCard) o;
            // Null and empty count as the same text, so a null preface equals "" but not "a". A
            // non-empty preface needs an exact string match.
            if (TextUtils.isEmpty(mPreface) ? !TextUtils.isEmpty(other.getPreface())
                    : !mPreface.equals(other.getPreface())) {
                return false;
            }
            return mAlign == other.getAlign();
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.mPackageId);
        dest.writeString(this.mPreface);
        dest.writeInt(this.mAlign);
        // The boolean goes out as byte 1 or 0, and the constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.mAbleEdit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mPackageType);
    }

    protected PrefaceCard(Parcel in) {
        super(in);
        this.mPackageId = in.readLong();
        this.mPreface = in.readString();
        this.mAlign = in.readInt();
        this.mAbleEdit = in.readByte() != 0;
        this.mPackageType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PrefaceCard> CREATOR = new Parcelable.Creator<PrefaceCard>() {
        @Override
        public PrefaceCard createFromParcel(Parcel source) {
            return new PrefaceCard(source);
        }

        @Override
        public PrefaceCard[] newArray(int size) {
            return new PrefaceCard[size];
        }
    };
}
