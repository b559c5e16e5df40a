/*
 * Immutable value pairing an event package with its card list, built through
 * EventCardListEvent.of. Both fields are required, and equals and hashCode combine them in
 * declaration order.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

final class AutoValue_EventCardListEvent extends EventCardListEvent {

  private final PUPackage eventPg;
  private final List<BaseCard> cardList;

  AutoValue_EventCardListEvent(
      PUPackage eventPg,
      List<BaseCard> cardList) {
    // Fields are checked in order, so a null package fails first even when the list is also null.
    if (eventPg == null) {
      throw new NullPointerException("Null eventPg");
    }
    this.eventPg = eventPg;
    if (cardList == null) {
      throw new NullPointerException("Null cardList");
    }
    this.cardList = cardList;
  }

  @Override
  public PUPackage getEventPg() {
    return eventPg;
  }

  @Override
  public List<BaseCard> getCardList() {
    return cardList;
  }

  @Override
  public String toString() {
    return "EventCardListEvent{"
         + "eventPg=" + eventPg + ", "
         + "cardList=" + cardList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventCardListEvent) {
      EventCardListEvent that = (EventCardListEvent) o;
      // Equal when both the package and the list compare equal through their own equals methods.
      return (this.eventPg.equals(that.getEventPg()))
           && (this.cardList.equals(that.getCardList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked fold: h = 1000003, h ^= package hash, h *= 1000003 with int wraparound, then h ^=
    // list hash.
    int h = 1000003;
    h ^= eventPg.hashCode();
    h *= 1000003;
    h ^= cardList.hashCode();
    return h;
  }

}
