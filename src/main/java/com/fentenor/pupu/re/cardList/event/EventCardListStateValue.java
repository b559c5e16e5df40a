/*
 * Immutable holder of the seven state fields, built by EventCardListReducer whenever a part
 * reducer returns a different object. The constructor throws NullPointerException for a null
 * title, cover URL, preface card or original list, so those getters always return non-null. equals
 * and hashCode compare the fields by value, unlike the reducer's reference check.
 */
package com.fentenor.pupu.re.cardList.event;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;

import java.util.List;

final class EventCardListStateValue extends EventCardListState {

  private final boolean hasInit;
  private final long pgId;
  private final String title;
  private final String bgCoverUrl;
  private final boolean isLoading;
  private final PrefaceCard prefaceCard;
  private final List<BaseCard> originalList;

  EventCardListStateValue(
      boolean hasInit,
      long pgId,
      String title,
      String bgCoverUrl,
      boolean isLoading,
      PrefaceCard prefaceCard,
      List<BaseCard> originalList) {
    this.hasInit = hasInit;
    this.pgId = pgId;
    // Each reference field is checked just before it is stored, so the first null argument decides
    // which message is thrown.
    if (title == null) {
      throw new NullPointerException("Null getTitle");
    }
    this.title = title;
    if (bgCoverUrl == null) {
      throw new NullPointerException("Null getBgCoverUrl");
    }
    this.bgCoverUrl = bgCoverUrl;
    this.isLoading = isLoading;
    if (prefaceCard == null) {
      throw new NullPointerException("Null getPrefaceCard");
    }
    this.prefaceCard = prefaceCard;
    if (originalList == null) {
      throw new NullPointerException("Null getOriginalList");
    }
    this.originalList = originalList;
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
    return isLoading;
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
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EventCardListState and reads the other side through its getters, so field values
    // decide equality, not the concrete class.
    if (o instanceof EventCardListState) {
      EventCardListState that = (EventCardListState) o;
      return (this.hasInit == that.hasInit())
          && (this.pgId == that.getPgId())
          && (this.title.equals(that.getTitle()))
          && (this.bgCoverUrl.equals(that.getBgCoverUrl()))
          && (this.isLoading == that.isLoading())
          && (this.prefaceCard.equals(that.getPrefaceCard()))
          && (this.originalList.equals(that.getOriginalList()));
    }
    return false;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash.
    // Booleans use 1231 and 1237 as Boolean.hashCode does, and the long folds its high half into
    // its low half as Long.hashCode does; for example, pgId 2^32+5 folds to 1 ^ 5 = 4.
    int h = 1;
    h *= 1000003;
    h ^= hasInit ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((this.pgId >>> 32) ^ this.pgId);
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= bgCoverUrl.hashCode();
    h *= 1000003;
    h ^= isLoading ? 1231 : 1237;
    h *= 1000003;
    h ^= prefaceCard.hashCode();
    h *= 1000003;
    h ^= originalList.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Labels use the accessor names, for example getPgId=42, rather than the field names.
    return "EventCardListState{"
        + "hasInit=" + hasInit + ", "
        + "getPgId=" + pgId + ", "
        + "getTitle=" + title + ", "
        + "getBgCoverUrl=" + bgCoverUrl + ", "
        + "isLoading=" + isLoading + ", "
        + "getPrefaceCard=" + prefaceCard + ", "
        + "getOriginalList=" + originalList
        + "}";
  }
}
