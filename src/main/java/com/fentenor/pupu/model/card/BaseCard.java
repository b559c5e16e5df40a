/*
 * Base model for every card, holding the id and integer category that every card type shares.
 * Categories at or below zero mark list placeholders such as loading or error rows, and positive
 * values mark real content. The pair (sid, cardCat) is the card's identity in isSameCard, equals
 * and hashCode. Most per-card accessors here only return null, 0 or false, or do nothing, and
 * subclasses override them; getShare throws instead. Parceling writes sid, cardCat and the star
 * log list, and subclasses append their own fields after calling super.
 */
package com.fentenor.pupu.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.code.Section;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUStarLog;
import com.fentenor.pupu.model.Share;
import com.fentenor.pupu.util.NullableValue;

import java.util.List;

public abstract class BaseCard implements Parcelable {
    public static final String CARD_CAT_SERIALIZED_NAME = "card_cat";

    // --- Special Cards (Negative Values for UI/State) ---
    public static final int CARD_CAT_END = -100002;
    public static final int CARD_CAT_LOADING = -100008;
    public static final int CARD_CAT_ERROR = -100004;
    public static final int CARD_CAT_EMPTY = -100003;
    public static final int CARD_CAT_SUBSCRIPTION = -100006;
    public static final int CARD_CAT_EXPLORE = -100005;
    // Empty states for specific lists
    public static final int CARD_CAT_SUBSCRIBE_CARD_LIST_EMPTY = -100010;
    public static final int CARD_CAT_CARD_LIST_EMPTY = -100009;


    // --- 核心卡片类型 ---
    public static final int CARD_CAT_COMMON = 1;

    public static final int CARD_LISTING = 40;

    // --- 气泡卡片 ---
    public static final int CARD_CAT_NEW_BUBBLE = 3;
    public static final int CARD_CAT_BUBBLE = 4;

    // 日历
    public static final int CARD_CAT_CALENDAR = 5000;
    public static final int CARD_CAT_POEM_TEXT = 50;
    public static final int CARD_CAT_POEM_IMAGE = 51;
    public static final int CARD_CAT_PASSPORT_TEXT = 20;
    public static final int CARD_CAT_PASSPORT_COMMON = 21;
    public static final int CARD_CAT_PASSPORT_ENTIRE = 22;
    public static final int CARD_CAT_SOUND = 60;


    // --- 其他卡片类型常量 ---
    public static final int CARD_CAT_PREFACE = -100007;
    public static final int CARD_CAT_REFRESH = -100001;
    public static final int CARD_CAT_ENTIRE_IMAGE = 10;
    public static final int CARD_CAT_TEXT = 11;
    public static final int CARD_CAT_DOSSIER_CARD = 30;
    public static final int CARD_CAT_RECRUIT_CARD = 31;    // 招募
    public static final int CARD_CAT_FORBIDDANCE = 1000;



    // --- 文本对齐和配置 ---
    public static final int TEXT_LEFT = 1;
    public static final int TEXT_CENTER = 2;

    /**
     * Alias of CARD_CAT_COMMON, so it is also 1.
     */
    public static final int CARD_TYPE_COMMON = CARD_CAT_COMMON;
    public static final int ENTIRE_IMAGE_CARD_TEXT_COLOR_TYPE_DEFAULT = 1;

    protected static int COLLECT_PROPERTY_ABLE = 1;
    protected static int COLLECT_PROPERTY_DISABLE = 2;

    /**
     * Has no initializer, so it holds Java's default 0, while STATUS_PUBLIC is 1.
     */
    protected static int STATUS_PRIVATE;
    protected static int STATUS_PUBLIC = 1;

    /**
     * JSON "id"; together with cardCat it identifies the card.
     */
    @SerializedName("id")
    protected long sid;
    @SerializedName(CARD_CAT_SERIALIZED_NAME)
    protected int cardCat;
    /**
     * Read from "b_salon" and may be null; getSalon returns it unchanged.
     */
    @Nullable
    @SerializedName("b_salon")
    private Section mSalon;

    /**
     * Not read directly by callers; getOwnerPackage wraps it so that callers get defaults instead
     * of null.
     */
    @SerializedName("owner_package")
    @Nullable
    private PUPackage mOwnerPackage;

    /**
     * Set only through setStarsLogItemList or the Parcel constructor, and written to parcels as a
     * typed list.
     */
    private List<PUStarLog> mStarsLogItemList;

    public BaseCard() { }

    /**
     * Matches on sid and cardCat only, not on class, so two different subclasses with equal ids
     * and categories count as the same card. Two null arguments return true through the identity
     * check, and a single null returns false.
     */
    public static boolean isSameCard(BaseCard cardOne, BaseCard cardTwo) {
        if (cardOne == cardTwo) return true;
        if (cardOne == null) return false;
        if (cardTwo == null) return false;
        return cardOne.getSid() == cardTwo.getSid() && cardOne.getCardCat() == cardTwo.getCardCat();
    }

    /**
     * Builds a readable name for error messages. Categories without a case, such as CARD_CAT_SOUND
     * or CARD_CAT_CALENDAR, fall to the default: 60 gives "cardCat = 60".
     */
    private static String cardCatToString(int cardCat) {
        switch (cardCat) {
            // 特殊状态
            case CARD_CAT_REFRESH: return "CARD_CAT_REFRESH = " + CARD_CAT_REFRESH;
            case CARD_CAT_END: return "CARD_CAT_END = " + CARD_CAT_END;
            case CARD_CAT_ERROR: return "CARD_CAT_ERROR = " + CARD_CAT_ERROR;
            case CARD_CAT_LOADING: return "CARD_CAT_LOADING = " + CARD_CAT_LOADING;
            case CARD_CAT_COMMON: return "CARD_CAT_COMMON = " + CARD_CAT_COMMON;
            case CARD_CAT_NEW_BUBBLE: return "CARD_CAT_NEW_BUBBLE = " + CARD_CAT_NEW_BUBBLE;
            case CARD_CAT_BUBBLE: return "CARD_CAT_BUBBLE = " + CARD_CAT_BUBBLE;


            case CARD_LISTING: return "CARD_LISTING = " + CARD_LISTING;

            case CARD_CAT_FORBIDDANCE: return "CARD_CAT_FORBIDDANCE = " + CARD_CAT_FORBIDDANCE;
            case CARD_CAT_EXPLORE: return "CARD_CAT_EXPLORE = " + CARD_CAT_EXPLORE;
            case CARD_CAT_PREFACE: return "CARD_CAT_PREFACE = " + CARD_CAT_PREFACE;
            case CARD_CAT_SUBSCRIPTION: return "CARD_CAT_SUBSCRIPTION = " + CARD_CAT_SUBSCRIPTION;
            case CARD_CAT_EMPTY: return "CARD_CAT_EMPTY = " + CARD_CAT_EMPTY;
            case CARD_CAT_ENTIRE_IMAGE: return "CARD_CAT_ENTIRE_IMAGE = " + CARD_CAT_ENTIRE_IMAGE;
            case CARD_CAT_TEXT: return "CARD_CAT_TEXT = " + CARD_CAT_TEXT;
            case CARD_CAT_DOSSIER_CARD: return "CARD_CAT_DOSSIER_CARD = " + CARD_CAT_DOSSIER_CARD;
            case CARD_CAT_RECRUIT_CARD: return "CARD_CAT_RECRUIT_CARD = " + CARD_CAT_RECRUIT_CARD;
            case CARD_CAT_POEM_TEXT: return "CARD_CAT_POEM_TEXT = " + CARD_CAT_POEM_TEXT;
            case CARD_CAT_POEM_IMAGE: return "CARD_CAT_POEM_IMAGE = " + CARD_CAT_POEM_IMAGE;
            case CARD_CAT_PASSPORT_TEXT: return "CARD_CAT_PASSPORT_TEXT = " + CARD_CAT_PASSPORT_TEXT;
            case CARD_CAT_PASSPORT_COMMON: return "CARD_CAT_PASSPORT_COMMON = " + CARD_CAT_PASSPORT_COMMON;
            case CARD_CAT_PASSPORT_ENTIRE: return "CARD_CAT_PASSPORT_ENTIRE = " + CARD_CAT_PASSPORT_ENTIRE;

            default:
                return "cardCat = " + cardCat;
        }
    }

    /**
     * Zero counts as special, so a card whose category never arrived from JSON (int default 0)
     * lands here and not in isRegularCat.
     */
    public final boolean isSpecialCat() {
        return cardCat <= 0;
    }

    public final boolean isRegularCat() {
        return cardCat > 0;
    }

    /**
     * Default for cards without a status; subclasses that carry one override it.
     */
    public boolean isStatusPublic() {
        onUnsupported("isStatusPublic");
        return false;
    }

    public void setPgId(long pgId) {
        onUnsupported("setPgId");
    }

    public void setSendStars(int sendStars) {
        onUnsupported("setSendStars");
    }

    public final void setStarsLogItemList(List<PUStarLog> starsLogItemList) {
        mStarsLogItemList = starsLogItemList;
    }

    public void setStatus(int status) {
        onUnsupported("setStatus");
    }

    /**
     * Unlike isSameCard, this requires the exact same runtime class before comparing sid and
     * cardCat.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseCard cardBase = (BaseCard) o;

        if (sid != cardBase.sid) return false;
        return cardCat == cardBase.cardCat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only when a subclass overrides getPgId to return a positive id, because the base
     * getPgId returns 0.
     */
    public final boolean hasPgId() {
        return getPgId() > 0;
    }

    public String getTitle() {
        onUnsupported("getTitle");
        return null;
    }

    /**
     * Folds the 64-bit sid into an int by XORing its high and low halves, then mixes in cardCat.
     * Example: sid 5, cardCat 60 gives 5, then 31*5+60 = 215.
     */
    @Override
    public int hashCode() {
        int result = (int) (sid ^ (sid >>> 32));
        result = 31 * result + cardCat;
        return result;
    }

    public final int getCardCat() {
        return cardCat;
    }

    public String getCreateDate() {
        onUnsupported("getCreateDate");
        return null;
    }

    public List<PUPackage> getEventPgList() {
        onUnsupported("getEventPgList");
        return null;
    }

    public int getFavNumber() {
        onUnsupported("getFavNumber");
        return 0;
    }

    /**
     * Returns a placeholder owner with id 0, role 0 and null avatar and name, and subclasses with
     * a real owner override this.
     */
    public Owner getOwner() {
        onUnsupported("getOwner");
        return new Owner() {
            @Override
            public long getId() {
                return 0;
            }

            @Override
            public boolean isPrivileged() {
                // With role 0 and HOST equal to 1, this placeholder always reports false.
                return OwnerHelper.isPrimaryOwner(this);
            }

            @Override
            public String getAvatarUrl() {
                return null;
            }

            @Override
            public int getRole() {
                return 0;
            }

            @Override
            public String getName() {
                return null;
            }
        };
    }

    /**
     * Returns a new view on each call, and each getter reads mOwnerPackage at the moment it is
     * called, so later changes to the field show through. The orElse values 0, 0 and "" are the
     * fallbacks for id, category and name.
     */
    public OwnerPackage getOwnerPackage() {
        return new OwnerPackage() {
            @Override
            public long getId() {
                return NullableValue.of(mOwnerPackage).map(pup -> pup.sid)
                        .orElse(0L);
            }

            @Override
            public int getCategory() {
                return NullableValue.of(mOwnerPackage).map(pup -> pup.category)
                        .orElse(0);
            }

            @Override
            public String getName() {
                return NullableValue.of(mOwnerPackage).map(pup -> pup.pgName)
                        .orElse("");
            }
        };
    }

    public long getPgId() {
        onUnsupported("getPgId");
        return 0;
    }

    public int getReceivedStars() {
        onUnsupported("getReceivedStars");
        return 0;
    }

    @Nullable
    public Section getSalon() {
        return mSalon;
    }

    public int getSendStars() {
        onUnsupported("getSendStars");
        return 0;
    }

    /**
     * Throws rather than returning a default, with the category in the message; for category 60
     * the message ends in "cat=cardCat = 60".
     */
    public Share getShare() {
        throw new IllegalArgumentException("Maybe need to implement getShare() cat=" + cardCatToString(getCardCat()));
    }

    public final long getSid() {
        return sid;
    }

    /**
     * Field order here must match the Parcel constructor exactly: sid, cardCat, then the star log
     * list. mSalon and mOwnerPackage are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeInt(this.cardCat);
        dest.writeTypedList(this.mStarsLogItemList);
    }

    public final List<PUStarLog> getStarsLogItemList() {
        return mStarsLogItemList;
    }

    /**
     * True for the seven positive categories listed; passport, dossier, recruit, sound, listing
     * and calendar categories return false.
     */
    public final boolean isContentCat() {
        return cardCat == CARD_CAT_COMMON ||
                cardCat == CARD_CAT_NEW_BUBBLE ||
                cardCat == CARD_CAT_BUBBLE || // 4
                cardCat == CARD_CAT_POEM_IMAGE ||
                cardCat == CARD_CAT_TEXT || // 11
                cardCat == CARD_CAT_POEM_TEXT ||
                cardCat == CARD_CAT_ENTIRE_IMAGE; // 10

    }

    public boolean isCardCollectAble() {
        onUnsupported("isCardCollectAble");
        return false;
    }

    // Called by accessors a card type does not implement; does nothing.
    private void onUnsupported(String functionName) {
    }

    /**
     * Reads in the order writeToParcel wrote. A list written as null by writeTypedList reads back
     * as null, not as an empty list.
     */
    protected BaseCard(Parcel in) {
        this.sid = in.readLong();
        this.cardCat = in.readInt();
        this.mStarsLogItemList = in.createTypedArrayList(PUStarLog.CREATOR);
    }

    /**
     * Owner view of a card; getOwner in this class returns a fixed placeholder implementation.
     */
    public interface Owner {
        long getId();

        boolean isPrivileged();

        String getAvatarUrl();

        int getRole();

        String getName();
    }

    /**
     * Read-only view over the owner package; getOwnerPackage supplies defaults when the package is
     * absent.
     */
    public interface OwnerPackage {
        long getId();

        int getCategory();

        String getName();
    }
}
