/*
 * Adds a created_date string to the generic card, whose data part has type T, and folds that
 * string into equality, hashing and the Parcel form. getCreateDate returns the raw string without
 * any formatting.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public abstract class AbsRecruitCard<T extends AbsGenericCard.Data> extends AbsGenericCard<T> {

    @SerializedName("created_date")
    private String mCreatedDate;

    public AbsRecruitCard() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The date is compared only once the parent's equality holds; two null dates count as
        // equal.
        if (!super.equals(o)) return false;

        AbsRecruitCard<?> that = (AbsRecruitCard<?>) o;

        return mCreatedDate != null ? mCreatedDate.equals(that.mCreatedDate) : that.mCreatedDate
                == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mCreatedDate != null ? mCreatedDate.hashCode() : 0);
        return result;
    }

    @Override
    public String getCreateDate() {
        return mCreatedDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The date is written after the parent's fields and read after super(in), keeping both
        // sides in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mCreatedDate);
    }

    protected AbsRecruitCard(Parcel in) {
        super(in);
        this.mCreatedDate = in.readString();
    }

}
