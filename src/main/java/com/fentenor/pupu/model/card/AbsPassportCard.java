/*
 * Maps a card payload whose public status sits in a nested data object and whose chapter details
 * sit in a nested chapter_attribute object, each read into a private Parcelable holder class.
 * Getters on the card reach into these holders, so they need the matching JSON object to have been
 * present. The creation date is not stored as text but formatted from the updated_int seconds
 * timestamp. Parcelling writes the base part, then both holders as nested Parcelables, then the
 * flat fields, and the Parcel constructor reads them back in that order.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.Share;
import com.fentenor.pupu.util.FormatUtils;

/**
 * 护照卡抽象类
 */
public abstract class AbsPassportCard extends BaseCard {

    /**
     * Holds chapter_id, related_status and origin_chapter_id; only the last two have getters here,
     * but all three count toward equals through ChapterAttribute.equals.
     */
    @SerializedName("chapter_attribute")
    private ChapterAttribute mChapterAttribute;

    /**
     * Holds only public_status; it is parcelled but takes no part in equals or hashCode.
     */
    @SerializedName("data")
    private Data mData;

    @SerializedName("owner_id")
    private long mOwnerId;

    @SerializedName("owner_name")
    private String mOwnerName;

    @SerializedName("owner_avatar")
    private String mOwnerAvatar;

    @SerializedName("owner_gender")
    private int mOwnerGender;

    /**
     * 时间戳（秒）
     */
    @SerializedName("updated_int")
    private long mUpdatedInt;

    @SerializedName("cover_url")
    private String mCoverUrl;

    @SerializedName("share_title")
    private String mShareTitle;

    @SerializedName("share_des")
    private String mShareDes;

    @SerializedName("url")
    private String mShareUrl;

    @SerializedName("stars")
    private int mStarts;

    @SerializedName("sent_stars")
    private int mSendStarts;

    public AbsPassportCard() {
    }

    /**
     * Reads the status from the nested data object, so mData must be non-null here or a
     * NullPointerException is thrown.
     */
    @Override
    public boolean isStatusPublic() {
        // Only STATUS_PUBLIC counts as public. Any other value, including 0 when the key was
        // missing, does not.
        return mData.mPublicStatus == STATUS_PUBLIC;
    }

    public int getOriginChapterId() {
        // Requires chapter_attribute to have been present: with mChapterAttribute null this and
        // getRelatedStatus throw NullPointerException.
        return mChapterAttribute.mOriginChapterId;
    }

    public int getRelatedStatus() {
        return mChapterAttribute.mRelatedStatus;
    }

    public long getUpdatedInt() {
        return mUpdatedInt;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AbsPassportCard that = (AbsPassportCard) o;

        // After the base class's check, compares owner fields, timestamp, star counts, chapter
        // attribute, cover and share fields; mData is left out, so cards differing only in public
        // status are equal.
        if (mOwnerId != that.mOwnerId) return false;
        if (mOwnerGender != that.mOwnerGender) return false;
        if (mUpdatedInt != that.mUpdatedInt) return false;
        if (mStarts != that.mStarts) return false;
        if (mSendStarts != that.mSendStarts) return false;
        if (mChapterAttribute != null ? !mChapterAttribute.equals
                (that.mChapterAttribute) : that.mChapterAttribute != null) return false;
        if (mOwnerName != null ? !mOwnerName.equals(that.mOwnerName) : that.mOwnerName != null)
            return false;
        if (mOwnerAvatar != null ? !mOwnerAvatar.equals(that.mOwnerAvatar) : that
                .mOwnerAvatar != null) return false;
        if (mCoverUrl != null ? !mCoverUrl.equals(that.mCoverUrl) : that.mCoverUrl != null)
            return false;
        if (mShareTitle != null ? !mShareTitle.equals(that.mShareTitle) : that.mShareTitle != null)
            return false;
        if (mShareDes != null ? !mShareDes.equals(that.mShareDes) : that.mShareDes != null)
            return false;
        return mShareUrl != null ? mShareUrl.equals(that.mShareUrl) : that.mShareUrl == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes the same fields equals compares, multiplying by 31 before adding each one. Longs
        // are folded to int by xoring the high 32 bits into the low 32; for example mOwnerId
        // 0x100000002 gives 0x100000003, which casts to 3.
        result = 31 * result + (mChapterAttribute != null ? mChapterAttribute.hashCode() : 0);
        result = 31 * result + (int) (mOwnerId ^ (mOwnerId >>> 32));
        result = 31 * result + (mOwnerName != null ? mOwnerName.hashCode() : 0);
        result = 31 * result + (mOwnerAvatar != null ? mOwnerAvatar.hashCode() : 0);
        result = 31 * result + mOwnerGender;
        result = 31 * result + (int) (mUpdatedInt ^ (mUpdatedInt >>> 32));
        result = 31 * result + (mCoverUrl != null ? mCoverUrl.hashCode() : 0);
        result = 31 * result + (mShareTitle != null ? mShareTitle.hashCode() : 0);
        result = 31 * result + (mShareDes != null ? mShareDes.hashCode() : 0);
        result = 31 * result + (mShareUrl != null ? mShareUrl.hashCode() : 0);
        result = 31 * result + mStarts;
        result = 31 * result + mSendStarts;
        return result;
    }

    @Override
    public String getCreateDate() {
        // Multiplies by 1000 to turn the seconds timestamp into milliseconds before formatting;
        // for example 1,500,000,000 seconds becomes 1,500,000,000,000 ms.
        return FormatUtils.formatDate(mUpdatedInt * 1000L);
    }

    @Override
    public Owner getOwner() {
        // A fresh Owner view on each call that reads the flat owner fields when its getters run;
        // getRole returns the owner_gender value.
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
                return OwnerHelper.isPrimaryOwner(this);
            }
        };
    }

    @Override
    public OwnerPackage getOwnerPackage() {
        // Returns a fixed package view: category comes from the inherited cardCat field, id is
        // always 0 and the name is a constant label, so none of it comes from this card's own JSON
        // fields.
        return new OwnerPackage() {

            @Override
            public int getCategory() {
                return cardCat;
            }

            @Override
            public long getId() {
                return 0;
            }

            @Override
            public String getName() {
                return "认知包";
            }
        };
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
        return Share.create(mShareUrl, mShareTitle, mShareDes, mCoverUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records each holder's class name before its fields, so the constructor
        // reads with the holder's class loader; a null holder is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.mChapterAttribute, flags);
        dest.writeParcelable(this.mData, flags);
        dest.writeLong(this.mOwnerId);
        dest.writeString(this.mOwnerName);
        dest.writeString(this.mOwnerAvatar);
        dest.writeInt(this.mOwnerGender);
        dest.writeLong(this.mUpdatedInt);
        dest.writeString(this.mCoverUrl);
        dest.writeString(this.mShareTitle);
        dest.writeString(this.mShareDes);
        dest.writeString(this.mShareUrl);
        dest.writeInt(this.mStarts);
        dest.writeInt(this.mSendStarts);
    }

    protected AbsPassportCard(Parcel in) {
        super(in);
        this.mChapterAttribute = in.readParcelable(ChapterAttribute.class.getClassLoader());
        this.mData = in.readParcelable(Data.class.getClassLoader());
        this.mOwnerId = in.readLong();
        this.mOwnerName = in.readString();
        this.mOwnerAvatar = in.readString();
        this.mOwnerGender = in.readInt();
        this.mUpdatedInt = in.readLong();
        this.mCoverUrl = in.readString();
        this.mShareTitle = in.readString();
        this.mShareDes = in.readString();
        this.mShareUrl = in.readString();
        this.mStarts = in.readInt();
        this.mSendStarts = in.readInt();
    }

    /**
     * Wraps the nested data JSON object, of which only public_status is read; its Parcel form is
     * that single int.
     */
    private static class Data implements Parcelable {

        @SerializedName("public_status")
        private int mPublicStatus;

        public Data() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mPublicStatus);
        }

        protected Data(Parcel in) {
            this.mPublicStatus = in.readInt();
        }

        /**
         * readParcelable in the outer Parcel constructor finds this CREATOR to rebuild Data.
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable
                .Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    /**
     * Wraps chapter_attribute; equals and hashCode cover all three ints so the outer card's equals
     * can compare it by value.
     */
    private static class ChapterAttribute implements Parcelable {

        @SerializedName("chapter_id")
        private int mChapterId;

        @SerializedName("related_status")
        private int mRelatedStatus;

        @SerializedName("origin_chapter_id")
        private int mOriginChapterId;

        public ChapterAttribute() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChapterAttribute that = (ChapterAttribute) o;
            return mChapterId == that.mChapterId && mRelatedStatus == that.mRelatedStatus
                    && mOriginChapterId == that.mOriginChapterId;
        }

        @Override
        public int hashCode() {
            // Folds the three ints with multiplier 31; for example ids 1, 2 and 3 give (1 * 31 +
            // 2) * 31 + 3 = 1026.
            int result = mChapterId;
            result = 31 * result + mRelatedStatus;
            result = 31 * result + mOriginChapterId;
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order chapter id, related status, origin chapter id must match the reads in the
            // Parcel constructor below.
            dest.writeInt(this.mChapterId);
            dest.writeInt(this.mRelatedStatus);
            dest.writeInt(this.mOriginChapterId);
        }

        protected ChapterAttribute(Parcel in) {
            this.mChapterId = in.readInt();
            this.mRelatedStatus = in.readInt();
            this.mOriginChapterId = in.readInt();
        }

        public static final Parcelable.Creator<ChapterAttribute> CREATOR =
                new Parcelable.Creator<ChapterAttribute>() {
                    @Override
                    public ChapterAttribute createFromParcel(Parcel source) {
                        return new ChapterAttribute(source);
                    }

                    @Override
                    public ChapterAttribute[] newArray(int size) {
                        return new ChapterAttribute[size];
                    }
                };
    }
}
