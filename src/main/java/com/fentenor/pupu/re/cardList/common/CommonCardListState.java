/*
 * Immutable snapshot of the card list screen that the store replaces on each action. The
 * constructor rejects null for all reference fields, throwing NullPointerException with the
 * getter's name, so getters never return null. Equality and hashing cover all twelve fields and
 * compare through CardListStateValue getters.
 */
package com.fentenor.pupu.re.cardList.common;

import androidx.annotation.NonNull;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;

import java.util.List;

final class CommonCardListState extends CardListStateValue {

  private final boolean hasInit;
  private final long pgId;
  private final String title;
  private final String bgCoverUrl;
  private final boolean loading;
  private final PrefaceCard prefaceCard;
  private final List<BaseCard> originalList;
  private final PUPackage pg;
  private final boolean creator;
  private final int blackStatus;
  private final boolean hasNext;
  private final PUUser pgCreator;

  /**
   * Primitive fields take any value; the list is stored as the same reference that is passed in,
   * so callers should not change it afterwards.
   */
  CommonCardListState(boolean hasInit, long pgId,
      @NonNull String title, @NonNull String bgCoverUrl, boolean loading,
      @NonNull PrefaceCard prefaceCard,
      @NonNull List<BaseCard> originalList,
      @NonNull PUPackage pg, boolean creator, int blackStatus, boolean hasNext,
      @NonNull PUUser pgCreator) {
    this.hasInit = hasInit;
    this.pgId = pgId;
    if (title == null) {
      throw new NullPointerException("Null getTitle");
    }
    this.title = title;
    if (bgCoverUrl == null) {
      throw new NullPointerException("Null getBgCoverUrl");
    }
    this.bgCoverUrl = bgCoverUrl;
    this.loading = loading;
    if (prefaceCard == null) {
      throw new NullPointerException("Null getPrefaceCard");
    }
    this.prefaceCard = prefaceCard;
    if (originalList == null) {
      throw new NullPointerException("Null getOriginalList");
    }
    this.originalList = originalList;
    if (pg == null) {
      throw new NullPointerException("Null getPg");
    }
    this.pg = pg;
    this.creator = creator;
    this.blackStatus = blackStatus;
    this.hasNext = hasNext;
    if (pgCreator == null) {
      throw new NullPointerException("Null getPgCreator");
    }
    this.pgCreator = pgCreator;
  }

  @Override
  public long getPgId() {
    return pgId;
  }

  @Override
  public PrefaceCard getPrefaceCard() {
    return prefaceCard;
  }

  @Override
  public boolean isLoading() {
    return loading;
  }

  @Override
  public boolean hasInit() {
    return hasInit;
  }

  @Override
  public String getBgCoverUrl() {
    return bgCoverUrl;
  }

  @Override
  public List<BaseCard> getOriginalList() {
    return originalList;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  int getBlackStatus() {
    return blackStatus;
  }

  @Override
  PUPackage getPg() {
    return pg;
  }

  @Override
  PUUser getPgCreator() {
    return pgCreator;
  }

  @Override
  boolean hasNext() {
    return hasNext;
  }

  @Override
  boolean isCreator() {
    return creator;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CardListStateValue, so a state of another implementation with equal fields
    // counts as equal.
    if (o instanceof CardListStateValue) {
      CardListStateValue that = (CardListStateValue) o;
      return (this.hasInit == that.hasInit())
          && (this.pgId == that.getPgId())
          && (this.title.equals(that.getTitle()))
          && (this.bgCoverUrl.equals(that.getBgCoverUrl()))
          && (this.loading == that.isLoading())
          && (this.prefaceCard.equals(that.getPrefaceCard()))
          && (this.originalList.equals(that.getOriginalList()))
          && (this.pg.equals(that.getPg()))
          && (this.creator == that.isCreator())
          && (this.blackStatus == that.getBlackStatus())
          && (this.hasNext == that.hasNext())
          && (this.pgCreator.equals(that.getPgCreator()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order; booleans add 1231 or 1237
    // and the long id is folded to 32 bits, so equal states always give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.hasInit ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((this.pgId >>> 32) ^ this.pgId);
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.bgCoverUrl.hashCode();
    h *= 1000003;
    h ^= this.loading ? 1231 : 1237;
    h *= 1000003;
    h ^= this.prefaceCard.hashCode();
    h *= 1000003;
    h ^= this.originalList.hashCode();
    h *= 1000003;
    h ^= this.pg.hashCode();
    h *= 1000003;
    h ^= this.creator ? 1231 : 1237;
    h *= 1000003;
    h ^= this.blackStatus;
    h *= 1000003;
    h ^= this.hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= this.pgCreator.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Field labels use the getter names, for example "getPgId=42".
    return "CommonCardListState{"
        + "hasInit=" + hasInit + ", "
        + "getPgId=" + pgId + ", "
        + "getTitle=" + title + ", "
        + "getBgCoverUrl=" + bgCoverUrl + ", "
        + "isLoading=" + loading + ", "
        + "getPrefaceCard=" + prefaceCard + ", "
        + "getOriginalList=" + originalList + ", "
        + "getPg=" + pg + ", "
        + "isCreator=" + creator + ", "
        + "getBlackStatus=" + blackStatus + ", "
        + "hasNext=" + hasNext + ", "
        + "getPgCreator=" + pgCreator
        + "}";
  }
}
