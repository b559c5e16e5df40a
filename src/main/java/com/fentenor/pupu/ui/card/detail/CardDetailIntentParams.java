/*
 * Holds the values a card detail screen opens with: the card to show first, the cards to page
 * through, whether more cards follow, and the package id the list came from. The constructor
 * rejects a null list, so equals, hashCode and toString use it without checks. equals compares
 * against any CardDetailParams through its getters, so two implementations holding the same four
 * values are equal.
 */
package com.fentenor.pupu.ui.card.detail;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.ArrayList;

abstract class CardDetailIntentParams extends CommonCardDetailActivity.CardDetailParams {

  private final long currentCardId;
  private final ArrayList<BaseCard> cardList;
  private final boolean hasNext;
  private final long fromPgId;

  CardDetailIntentParams(
      long currentCardId,
      ArrayList<BaseCard> cardList,
      boolean hasNext,
      long fromPgId) {
    this.currentCardId = currentCardId;
    if (cardList == null) {
      throw new NullPointerException("Null getCardList");
    }
    this.cardList = cardList;
    this.hasNext = hasNext;
    this.fromPgId = fromPgId;
  }

  @Override
  public ArrayList<BaseCard> getCards() {
    return cardList;
  }

  @Override
  public long getCardId() {
    return currentCardId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommonCardDetailActivity.CardDetailParams) {
      CommonCardDetailActivity.CardDetailParams that = (CommonCardDetailActivity.CardDetailParams) o;
      return currentCardId == that.getCardId()
          && cardList.equals(that.getCards())
          && hasNext == that.hasNext()
          && fromPgId == that.getPgId();
    }
    return false;
  }

  @Override
  public long getPgId() {
    return fromPgId;
  }

  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public int hashCode() {
    // Each field is folded in after a multiply by 1000003. A long is reduced by xor-ing its high
    // and low 32 bits, and the boolean maps to 1231 or 1237 as Boolean.hashCode does, so equal
    // params always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((currentCardId >>> 32) ^ currentCardId);
    h *= 1000003;
    h ^= cardList.hashCode();
    h *= 1000003;
    h ^= hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((fromPgId >>> 32) ^ fromPgId);
    return h;
  }

  @Override
  public String toString() {
    return "IntentParams{getCurrentCardId=" + currentCardId + ", getCardList=" + cardList
        + ", hasNext=" + hasNext + ", getFromPgId=" + fromPgId + "}";
  }

}
