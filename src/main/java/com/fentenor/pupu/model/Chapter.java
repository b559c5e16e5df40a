/*
 * Models one chapter of a catalog, with its related status and optional passport card, filled from
 * JSON and carried as a Parcelable. createRelatedItem decides which ChapterRelatedItem page or
 * builder shows a chapter: it first hides non-public cards from viewers outside the owner or
 * group, then switches on the related status and, for owned or normal chapters, on the card
 * category. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.fentenor.pupu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.AbsPassportCard;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.passport.cards.ChapterRelatedItem;
import com.fentenor.pupu.ui.passport.cards.CommonCardPage;
import com.fentenor.pupu.ui.passport.cards.EmptyCardPage;
import com.fentenor.pupu.ui.passport.cards.EmptyMePage;
import com.fentenor.pupu.ui.passport.cards.EmptyMissCardBuilder;
import com.fentenor.pupu.ui.passport.cards.EmptyOtherCardBuilder;
import com.fentenor.pupu.ui.passport.cards.ImagePassportCardBuilder;
import com.fentenor.pupu.ui.passport.cards.PrivateCardBuilder;
import com.fentenor.pupu.ui.passport.cards.RelatedStatusPage;
import com.fentenor.pupu.ui.passport.cards.TextPassportCardBuilder;

public class Chapter implements Parcelable {

  private static final String TAG = Chapter.class.getSimpleName();

  /**
   * 申请未通过
   */
  public static final int RELATED_STATUS_APPLY_NOT_PASS = 4;

  /**
   * 别人申请
   */
  public static final int RELATED_STATUS_EMPTY_OTHER = 1;

  /**
   * 邮票是自己的， 且自己的尚未关联到该邮票
   */
  public static final int RELATED_STATUS_EMPTY_ME = 2;

  /**
   * 找错了
   */
  public static final int RELATED_STATUS_MISS = 3;

  /**
   * 正常
   */
  public static final int RELATED_STATUS_NORMAL = 6;

  /**
   * 已经关联自己的
   */
  public static final int RELATED_STATUS_MINE = 5;

  @SerializedName("chapter_id")
  private int mChapterId;

  @SerializedName("chapter_title")
  private String mChapterTitle;

  @SerializedName("related_status")
  private int mRelatedStatus;

  @SerializedName("chapter_description")
  private String mChapterDescription;

  @SerializedName("card")
  private AbsPassportCard mCard;

  private long origin_chapter_id;

  /**
   * Builds a chapter that holds only an id; every other field stays null or zero.
   */
  public static Chapter createWithId(int id) {
    return new Chapter(id);
  }

  /**
   * The order of checks matters: the privacy test runs before the status switch, so a non-public
   * card seen with isMineOrGroup false always gets PrivateCardBuilder whatever its status.
   * Example: status 5 with a private text card and isMineOrGroup false gives PrivateCardBuilder,
   * not TextPassportCardBuilder. A status outside 1 to 6 returns null, so callers must handle
   * null.
   */
  public static ChapterRelatedItem createRelatedItem(int index, int count, Catalog catalog,
      Chapter chapter, boolean isMineOrGroup) {

    if (!isMineOrGroup && chapter.mCard != null && !chapter.mCard.isStatusPublic()) {
      return new PrivateCardBuilder(index, count, catalog, chapter);
    }

    switch (chapter.mRelatedStatus) {
      case RELATED_STATUS_EMPTY_OTHER:
        return new EmptyOtherCardBuilder(index, count, catalog, chapter);
      case RELATED_STATUS_EMPTY_ME:
        return new EmptyMePage(index, count, catalog, chapter);
      case RELATED_STATUS_MISS:
        return new EmptyMissCardBuilder(index, count, catalog, chapter);
      case RELATED_STATUS_APPLY_NOT_PASS:
        return new RelatedStatusPage(index, count, catalog, chapter);
      // Status 5 (mine) and 6 (normal) share one path, where the card's category alone picks the
      // builder.
      case RELATED_STATUS_MINE:
      case RELATED_STATUS_NORMAL:
        // A chapter with no card gets an empty page here, before getCardCat would be called on
        // null.
        if (chapter.mCard == null) {
          return new EmptyCardPage(index, count, catalog, chapter);
        }
        // Only the three passport card categories have builders; any other category yields null.
        switch (chapter.mCard.getCardCat()) {
          case BaseCard.CARD_CAT_PASSPORT_TEXT:
            return new TextPassportCardBuilder(index, count, catalog, chapter, isMineOrGroup);
          case BaseCard.CARD_CAT_PASSPORT_COMMON:
            return new CommonCardPage(index, count, catalog, chapter, isMineOrGroup);
          case BaseCard.CARD_CAT_PASSPORT_ENTIRE:
            return new ImagePassportCardBuilder(index, count, catalog, chapter, isMineOrGroup);
          default:
            return null;
        }
      default:
        return null;
    }
  }

  public AbsPassportCard getCard() {
    return mCard;
  }

  public String getDescription() {
    return mChapterDescription;
  }

  public int getChapterId() {
    return mChapterId;
  }

  public String getTitle() {
    return mChapterTitle;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.mChapterId);
    dest.writeString(this.mChapterTitle);
    dest.writeInt(this.mRelatedStatus);
    dest.writeString(this.mChapterDescription);
    // writeParcelable records the card's concrete class, so readParcelable can rebuild the right
    // AbsPassportCard subclass; a null card round-trips as null.
    dest.writeParcelable(this.mCard, flags);
    dest.writeLong(this.origin_chapter_id);
  }

  public long getOriginChapterId() {
    return origin_chapter_id;
  }

  protected Chapter(Parcel in) {
    this.mChapterId = in.readInt();
    this.mChapterTitle = in.readString();
    this.mRelatedStatus = in.readInt();
    this.mChapterDescription = in.readString();
    // The class loader of AbsPassportCard is used to find the subclass named in the parcel.
    this.mCard = in.readParcelable(AbsPassportCard.class.getClassLoader());
    this.origin_chapter_id = in.readLong();
  }

  public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
    @Override public Chapter createFromParcel(Parcel source) {
      return new Chapter(source);
    }

    @Override public Chapter[] newArray(int size) {
      return new Chapter[size];
    }
  };

  private Chapter(int id) {
    mChapterId = id;
  }

  public Chapter() {

  }
}
