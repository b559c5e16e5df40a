/*
 * Holds the card fields that Gson fills from JSON keys such as title, cover_url, owner_* and
 * public_status, and exposes them through the card getters and setters it overrides. Owner data is
 * handed out as a fresh Owner view over the flat owner fields. Share data is assembled on each
 * call from the share fields plus the cover URL. The same fields travel through a Parcel:
 * writeToParcel writes the base part first, then these fields in a fixed order that the Parcel
 * constructor reads back in that order, so a new field must go into both at the same position.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.Share;

import java.util.List;

/**
 * 卡片抽象类
 */
public abstract class AbsOldCard extends BaseCard {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("cover_url")
    private String mCoverUrl;

    @SerializedName("owner_id")
    private long mOwnerId;

    @SerializedName("owner_name")
    private String mOwnerName;

    @SerializedName("owner_gender")
    private int mOwnerGender;

    @SerializedName("owner_avatar")
    private String mOwnerAvatar;

    @SerializedName("fav_num")
    private int mFavNum;

    /**
     * List of PUPackage items from the b_pgs key; it stays null when the key is absent, and
     * getEventPgList hands back this same list object.
     */
    @SerializedName("b_pgs")
    private List<PUPackage> mEventPgList;

    /**
     * Count returned by getReceivedStars; mSendStarts below is the count returned by getSendStars
     * and replaced by setSendStars.
     */
    @SerializedName("stars")
    private int mStarts;

    @SerializedName("sent_stars")
    private int mSendStarts;

    @SerializedName("pg_id")
    private long mPgId;

    @SerializedName("created_date")
    private String mCreatedDate;

    @SerializedName("public_status")
    private int mPublicStatus;

    /**
     * Compared with COLLECT_PROPERTY_ABLE in isCardCollectAble; it is parcelled but takes no part
     * in equals or hashCode.
     */
    @SerializedName("collect_property")
    private int mCollectProperty;

    @SerializedName("share_title")
    private String mShareTitle;

    @SerializedName("share_des")
    private String mShareDes;

    @SerializedName("url")
    private String mShareUrl;

    public AbsOldCard() {
    }

    /**
     * The private badge is hidden on public cards.
     */
    public boolean isBadgeHidden() {
        // Delegates to isStatusPublic, so the badge is hidden exactly when mPublicStatus equals
        // STATUS_PUBLIC, and a subclass that overrides isStatusPublic changes this result too.
        return isStatusPublic();
    }

    @Override
    public boolean isStatusPublic() {
        return mPublicStatus == STATUS_PUBLIC;
    }

    @Override
    public void setPgId(long pgId) {
        mPgId = pgId;
    }

    @Override
    public void setSendStars(int sendStars) {
        mSendStarts = sendStars;
    }

    /**
     * Writes the same field that isStatusPublic and getPublicStatus read.
     */
    @Override
    public void setStatus(int status) {
        mPublicStatus = status;
    }

    public int getPublicStatus() {
        return mPublicStatus;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AbsOldCard that = (AbsOldCard) o;

        // Besides the base class's check, only public status, title, cover URL, owner name and
        // owner avatar are compared; owner id, counts, dates, package list and share fields are
        // not, so cards differing only in those are equal.
        if (mPublicStatus != that.mPublicStatus) return false;
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if (mCoverUrl != null ? !mCoverUrl.equals(that.mCoverUrl) : that.mCoverUrl != null)
            return false;
        if (mOwnerName != null ? !mOwnerName.equals(that.mOwnerName) : that.mOwnerName != null)
            return false;
        return mOwnerAvatar != null ? mOwnerAvatar.equals(that.mOwnerAvatar) : that.mOwnerAvatar
                == null;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int hashCode() {
        // Mixes exactly the fields equals compares, so equal cards get equal hash codes; each step
        // multiplies by 31 and adds the next field's hash, using 0 for a null string.
        int result = super.hashCode();
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mCoverUrl != null ? mCoverUrl.hashCode() : 0);
        result = 31 * result + (mOwnerName != null ? mOwnerName.hashCode() : 0);
        result = 31 * result + (mOwnerAvatar != null ? mOwnerAvatar.hashCode() : 0);
        result = 31 * result + mPublicStatus;
        return result;
    }

    @Override
    public String getCreateDate() {
        return mCreatedDate;
    }

    @Override
    public List<PUPackage> getEventPgList() {
        return mEventPgList;
    }

    @Override
    public int getFavNumber() {
        return mFavNum;
    }

    @Override
    public Owner getOwner() {
        // Returns a new anonymous Owner on each call; its getters read the card's fields when they
        // run, so later changes to the card show through it, and getRole reports the owner_gender
        // value.
        return new Owner() {

            @Override
            public long getId() {
                return mOwnerId;
            }

            @Override
            public String getAvatarUrl() {
                return mOwnerAvatar;
            }

            @Override
            public int getRole() {
                return mOwnerGender;
            }

            @Override
            public String getName() {
                return mOwnerName;
            }

            @Override
            public boolean isPrivileged() {
                // Passes this Owner view, not the card, to OwnerHelper.
                return OwnerHelper.isPrimaryOwner(this);
            }
        };
    }

    @Override
    public long getPgId() {
        return mPgId;
    }

    @Override
    public int getReceivedStars() {
        return mStarts;
    }

    @Override
    public int getSendStars() {
        return mSendStarts;
    }

    @Override
    public Share getShare() {
        // Builds a new Share on each call from the url, share_title and share_des keys, with the
        // cover URL as the fourth argument.
        return Share.create(mShareUrl, mShareTitle, mShareDes, mCoverUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part first, matching super(in) in the Parcel constructor;
        // Parcel data is positional, so the writes below must match the reads there one for one.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mTitle);
        dest.writeString(this.mCoverUrl);
        dest.writeLong(this.mOwnerId);
        dest.writeString(this.mOwnerName);
        dest.writeInt(this.mOwnerGender);
        dest.writeString(this.mOwnerAvatar);
        dest.writeInt(this.mFavNum);
        // writeTypedList accepts a null list, and createTypedArrayList in the constructor reads
        // that back as null.
        dest.writeTypedList(this.mEventPgList);
        dest.writeInt(this.mStarts);
        dest.writeInt(this.mSendStarts);
        dest.writeLong(this.mPgId);
        dest.writeString(this.mCreatedDate);
        dest.writeInt(this.mPublicStatus);
        dest.writeInt(this.mCollectProperty);
        dest.writeString(this.mShareTitle);
        dest.writeString(this.mShareDes);
        dest.writeString(this.mShareUrl);
    }

    @Override
    public boolean isCardCollectAble() {
        return mCollectProperty == COLLECT_PROPERTY_ABLE;
    }

    protected AbsOldCard(Parcel in) {
        super(in);
        this.mTitle = in.readString();
        this.mCoverUrl = in.readString();
        this.mOwnerId = in.readLong();
        this.mOwnerName = in.readString();
        this.mOwnerGender = in.readInt();
        this.mOwnerAvatar = in.readString();
        this.mFavNum = in.readInt();
        // Rebuilds each element with PUPackage.CREATOR.
        this.mEventPgList = in.createTypedArrayList(PUPackage.CREATOR);
        this.mStarts = in.readInt();
        this.mSendStarts = in.readInt();
        this.mPgId = in.readLong();
        this.mCreatedDate = in.readString();
        this.mPublicStatus = in.readInt();
        this.mCollectProperty = in.readInt();
        this.mShareTitle = in.readString();
        this.mShareDes = in.readString();
        this.mShareUrl = in.readString();
    }

}
