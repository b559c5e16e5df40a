/*
 * Holds the arguments for a card catalog screen: a page id, the id of the card to open, a
 * more-to-load flag and the card list. It exposes them through the getters of
 * CardCatalogActivity.CatalogParams. Equality and hashing are value-based over all four fields.
 */
package com.fentenor.pupu.ui.card.catalog;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

abstract class CardCatalogParams extends CardCatalogActivity.CatalogParams {

  private final long pgId;
  private final long currentCardId;
  private final boolean hasNext;
  private final List<BaseCard> originalCardList;

  /**
   * Rejects a null card list up front, so equals, hashCode and toString can use it without null
   * checks.
   */
  CardCatalogParams(
      long pgId, long currentCardId, boolean hasNext, List<BaseCard> originalCardList) {
    this.pgId = pgId;
    this.currentCardId = currentCardId;
    this.hasNext = hasNext;

    if (originalCardList == null) {
      throw new NullPointerException("Null getOriginalCardList");
    }
    this.originalCardList = originalCardList;
  }

  @Override
  public long getPgId() {
    return pgId;
  }

  @Override
  public long getTargetCardId() {
    return currentCardId;
  }

  @Override
  public List<BaseCard> getCards() {
    return originalCardList;
  }

  @Override
  public boolean hasMore() {
    return hasNext;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CatalogParams implementation through its getters, not only this class, so two
    // different implementations holding the same values compare equal.
    if (o instanceof CardCatalogActivity.CatalogParams) {
      CardCatalogActivity.CatalogParams that = (CardCatalogActivity.CatalogParams) o;
      return pgId == that.getPgId()
          && currentCardId == that.getTargetCardId()
          && hasNext == that.hasMore()
          && originalCardList.equals(that.getCards());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field. A long is folded as high word XOR low word;
    // for example pgId 2^32 + 5 gives 1 ^ (2^32 + 5), which casts to 4. The boolean adds 1231 or
    // 1237, the same values as Boolean.hashCode.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((pgId >>> 32) ^ pgId);
    h *= 1000003;
    h ^= (int) ((currentCardId >>> 32) ^ currentCardId);
    h *= 1000003;
    h ^= hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= originalCardList.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "IntentParams{getPgId=" + pgId + ", getCurrentCardId=" + currentCardId
        + ", hasNext=" + hasNext + ", getOriginalCardList=" + originalCardList + "}";
  }
}
