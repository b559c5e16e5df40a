/*
 * Keeps the JSON-mapped parts shared by generic cards, which are owner info, type-specific data,
 * an optional user record, event packages, share info and a star count, and answers BaseCard's
 * queries from them. Several getters and setters reach into mData, so mData must be set before
 * isStatusPublic, setStatus or getFavNumber run, and before getReceivedStars runs with a top-level
 * star count of 0. Of its own fields, only owner, share and data are parcelled, in that order
 * after the superclass fields.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.Share;

import java.util.List;

/**
 * A card whose type-specific fields are held in a generic {@link Data} object.
 *
 * @param <T> the type of the card's data
 */
public abstract class AbsGenericCard<T extends AbsGenericCard.Data> extends BaseCard {

    @SerializedName("owner")
    private UserSpecialInfo mOwner;

    @SerializedName("data")
    private T mData;

    /**
     * May be absent in the JSON; the getters substitute -1 for the pg id and 0 for sent stars when
     * it is null.
     */
    @SerializedName("user")
    @Nullable
    private User mUser;

    @SerializedName("b_pgs")
    private List<PUPackage> mEventPgList;

    @SerializedName("share")
    private Share mShare;

    /**
     * Top-level star count; 0 means getReceivedStars falls back to the count inside mData.
     */
    @SerializedName("stars")
    private int mStars;


    @Override
    public boolean isStatusPublic() {
        return mData.mPublicStatus == BaseCard.STATUS_PUBLIC;
    }

    @Override
    public void setPgId(long pgId) {
        // Creates the User on first use, so a pg id can be stored even when the JSON had no user
        // object.
        if (mUser == null) {
            mUser = new User();
        }
        mUser.mPgId = pgId;
    }

    @Override
    public void setSendStars(int stars) {
        // Unlike setPgId, this never creates a User, so sent stars set before any User exists are
        // dropped.
        if (mUser != null) {
            mUser.mStars = stars;
        }
    }

    @Override
    public void setStatus(int status) {
        mData.mPublicStatus = status;

    }

    public T getData() {
        return mData;
    }

    public UserSpecialInfo getOwnerInfo() {
        return mOwner;
    }

    public void setData(T data) {
        mData = data;
    }


    public AbsGenericCard() {
    }

    /**
     * Reads owner, share and data in the same order writeToParcel writes them; mUser, mEventPgList
     * and mStars are not in the parcel and stay null, null and 0.
     */
    protected AbsGenericCard(Parcel in) {
        super(in);
        mOwner = in.readParcelable(UserSpecialInfo.class.getClassLoader());
        mShare = in.readParcelable(Share.class.getClassLoader());
        // mData is rebuilt as whatever concrete Data subclass was written, so that subclass needs
        // its own CREATOR for readParcelable to find.
        mData = in.readParcelable(AbsGenericCard.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so two different card subclasses never compare equal even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) return false;

        AbsGenericCard that = (AbsGenericCard) o;

        // Owner, data and user are compared; share, event packages and the top-level star count
        // are not, and hashCode uses the same three fields.
        if (mOwner != null ? !mOwner.equals(that.mOwner) : that.mOwner != null) {
            return false;
        }
        if (mData != null ? !mData.equals(that.mData) : that.mData != null) {
            return false;
        }
        return mUser != null ? mUser.equals(that.mUser) : that.mUser == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mOwner != null ? mOwner.hashCode() : 0);
        result = 31 * result + (mData != null ? mData.hashCode() : 0);
        result = 31 * result + (mUser != null ? mUser.hashCode() : 0);
        return result;
    }

    @Override
    public List<PUPackage> getEventPgList() {
        return mEventPgList;
    }

    @Override
    public int getFavNumber() {
        return mData.mFavNum;
    }

    @Override
    public Owner getOwner() {
        // Returns a new view on each call that reads mOwner live, so it reflects later changes to
        // mOwner and throws NullPointerException if mOwner is null when a getter runs.
        return new Owner() {
            @Override
            public long getId() {
                return mOwner.userId();
            }

            @Override
            public String getAvatarUrl() {
                return mOwner.avatarUrl();
            }

            // The role is reported from the gender value.
            @Override
            public int getRole() {
                return mOwner.gender();
            }

            @Override
            public String getName() {
                return mOwner.name();
            }

            @Override
            public boolean isPrivileged() {
                return OwnerHelper.isPrimaryOwner(this);
            }
        };
    }

    @Override
    public long getPgId() {
        return mUser != null ? mUser.mPgId : -1;
    }

    /**
     * For example, card stars of 3 give 3, while card stars of 0 with data stars of 5 give 5.
     */
    @Override
    public int getReceivedStars() {
        return mStars == 0 ? mData.mStars : mStars;
    }

    @Override
    public int getSendStars() {
        return mUser != null ? mUser.mStars : 0;
    }

    @Override
    public Share getShare() {
        return mShare;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mOwner, flags);
        dest.writeParcelable(mShare, flags);
        dest.writeParcelable(mData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Holds the pg id and the sent star count; it parcels mStars first and then mPgId, and the
     * parcel constructor reads them in that order.
     */
    private static class User implements Parcelable {

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel source) {
                return new User(source);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
        @SerializedName("pg_id")
        private long mPgId;
        @SerializedName("stars")
        private int mStars;

        public User() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            User user = (User) o;

            if (mStars != user.mStars) {
                return false;
            }
            return mPgId == user.mPgId;
        }

        @Override
        public int hashCode() {
            int result = mStars;
            // Folds the long into an int by XORing its two halves; a pg id of 1L << 32 contributes
            // 1.
            result = 31 * result + (int) (mPgId ^ (mPgId >>> 32));
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mStars);
            dest.writeLong(mPgId);
        }

        protected User(Parcel in) {
            mStars = in.readInt();
            mPgId = in.readLong();
        }
    }

    /**
     * Its fields are package-private so the card can read them directly; a subclass that parcels
     * more fields has to write and read them after these three, keeping this class's order.
     */
    public static abstract class Data implements Parcelable {
        @SerializedName("fav_num")
        int mFavNum;

        @SerializedName("stars")
        int mStars;

        @SerializedName("public_status")
        int mPublicStatus;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Requires an exact class match, so data of different subclasses with the same counts
            // are not equal.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Data data = (Data) o;

            if (mFavNum != data.mFavNum) {
                return false;
            }
            if (mStars != data.mStars) {
                return false;
            }
            return mPublicStatus == data.mPublicStatus;
        }

        @Override
        public int hashCode() {
            int result = mFavNum;
            result = 31 * result + mStars;
            result = 31 * result + mPublicStatus;
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mFavNum);
            dest.writeInt(mStars);
            dest.writeInt(mPublicStatus);
        }

        public Data() {
        }

        protected Data(Parcel in) {
            mFavNum = in.readInt();
            mStars = in.readInt();
            mPublicStatus = in.readInt();
        }
    }

    @AutoValue
    public abstract static class UserSpecialInfo implements Parcelable {

        public static TypeAdapter<UserSpecialInfo> typeAdapter(Gson gson) {
            return new $AutoValue_AbsGenericCard_UserSpecialInfo.GsonTypeAdapter(gson);
        }

        @SerializedName("user_id")
        public abstract int userId();

        @SerializedName("name")
        public abstract String name();

        @SerializedName("avatar_url")
        public abstract String avatarUrl();

        @SerializedName("gender")
        public abstract int gender();

        @SerializedName("black_property")
        public abstract int blackProperty();

        @SerializedName("user_type")
        public abstract int userType();

        /**
         * The only nullable property; every other accessor of a built instance returns a value.
         */
        @SerializedName("description")
        @Nullable
        public abstract String description();
    }
}
