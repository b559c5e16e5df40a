/*
 * Concrete value behind EventCardList that null-checks both fields at construction and bases
 * equality and hashing on the package and the card list.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

final class EventCardListValue extends EventCardList {
  private final PUPackage eventPackage;
  private final List<BaseCard> cardList;

  EventCardListValue(
      PUPackage eventPackage,
      List<BaseCard> cardList) {
    if (eventPackage == null) {
      throw new NullPointerException("Null eventPg");
    } else {
      this.eventPackage = eventPackage;
    }
    // The list reference is kept as passed, so later changes to the caller's list show through
    // getCardList and also change the results of equals and hashCode.
    if (cardList == null) {
      throw new NullPointerException("Null cardList");
    } else {
      this.cardList = cardList;
    }
  }

  @Override
  public List<BaseCard> getCardList() {
    return cardList;
  }

  @Override
  public PUPackage getEventPackage() {
    return eventPackage;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventCardList) {
      EventCardList that = (EventCardList) o;
      return (this.eventPackage.equals(that.getEventPackage()))
           && (this.cardList.equals(that.getCardList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Same multiply-by-1000003 and XOR scheme as the other value classes, with the package first
    // and the list second.
    h ^= this.eventPackage.hashCode();
    h *= 1000003;
    h ^= this.cardList.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Output uses the label EventCardListEvent and the key eventPg rather than the class and field
    // names.
    return "EventCardListEvent{"
         + "eventPg=" + eventPackage + ", "
         + "cardList=" + cardList
        + "}";
  }

}
