/*
 * Selectable user entry that Gson reads, Parcels carry, and lists can toggle through Checkable.
 * Identity rests on mUserId alone: equals and hashCode both use only the id, so entries with the
 * same id count as duplicates in sets and maps whatever their name or status. Only id, nickname,
 * avatar and member status travel through a Parcel; the check and clickable flags do not.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Checkable;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.user.UserProfile;

public class UserSpecialInfo implements Parcelable,Checkable {
    public static final String NICKNAME = "nickname";
    public static final String AVATAR_URL = "avatarUrl";
    public static final String USER_ID = "sid";
    public static final int USER_ID_RANDOM = -1;

    @SerializedName("user_id")
    protected long mUserId;
    @SerializedName("name")
    protected String mNickname;
    @SerializedName("avatar_url")
    protected String mAvatarUrl;

    /**
     * mChecked and mClickAble are state for lists only, left out of both Gson mapping names and
     * the Parcel.
     */
    public boolean mChecked;
    //是否能被点击
    public boolean mClickAble = true;
    /**
     * Holds one of the MEMBER_STATUS values below, from 0 to 5; setMemberStatus does not check the
     * range.
     */
    @SerializedName("member_status")
    public int mMemberStatus;

    public static final int MEMBER_STATUS_NOT_INVITED = 0;//未邀请
    public static final int MEMBER_STATUS_PENDING = 1;//邀请未处理
    public static final int MEMBER_STATUS_ACCEPTED = 2;//已邀请，已同意
    public static final int MEMBER_STATUS_DENY = 3;//拒绝邀请
    public static final int MEMBER_STATUS_TIME_OUT = 4;//邀请超时
    public static final int MEMBER_STATUS_REMOVED = 5;//移除

    public UserSpecialInfo() {
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public int getMemberStatus() {
        return mMemberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        mMemberStatus = memberStatus;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    @Override
    public String toString() {
        return "UserSpecialInfo{" +
                "mUserId=" + mUserId +
                ", mNickname='" + mNickname + '\'' +
                ", mAvatarUrl='" + mAvatarUrl + '\'' +
                ", mChecked=" + mChecked +
                ", mClickAble=" + mClickAble +
                ", mMemberStatus=" + mMemberStatus +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a plain UserSpecialInfo with
        // the same id.
        if (o == null || UserSpecialInfo.class != o.getClass()) return false;

        UserSpecialInfo that = (UserSpecialInfo) o;

        return mUserId == that.mUserId;
    }

    @Override
    public int hashCode() {
        // Folds the high and low halves of the 64-bit id into an int and adds 7223, consistent
        // with equals on id: id 5 gives 7228.
        return 7223 + (int)( mUserId ^ (mUserId >>> 32));
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        mChecked = !mChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the same order the Parcel constructor reads them back;
        // mChecked and mClickAble are not written.
        dest.writeLong(this.mUserId);
        dest.writeString(this.mNickname);
        dest.writeString(this.mAvatarUrl);
        dest.writeInt(this.mMemberStatus);
    }

    /**
     * After unparcelling, mChecked is false and mClickAble is true from its initializer, whatever
     * they were before.
     */
    public UserSpecialInfo(Parcel in) {
        this.mUserId = in.readLong();
        this.mNickname = in.readString();
        this.mAvatarUrl = in.readString();
        this.mMemberStatus = in.readInt();
    }

    public static final Parcelable.Creator<UserSpecialInfo> CREATOR = new Parcelable.Creator<UserSpecialInfo>() {
        @Override
        public UserSpecialInfo createFromParcel(Parcel source) {
            return new UserSpecialInfo(source);
        }

        @Override
        public UserSpecialInfo[] newArray(int size) {
            return new UserSpecialInfo[size];
        }
    };

    /**
     * Copies id, avatar and name only. mMemberStatus stays 0, MEMBER_STATUS_NOT_INVITED.
     */
    public static UserSpecialInfo fromMember(UserProfile userProfile) {
        // The new entry starts with status 0, unchecked and clickable.
        UserSpecialInfo member = new UserSpecialInfo();
        member.setUserId(userProfile.getId());
        member.setAvatarUrl(userProfile.getAvatarUrl());
        member.setNickname(userProfile.getName());
        return member;
    }
}
