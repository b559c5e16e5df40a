/*
 * Immutable event carrying a package and its list of cards; create builds EventCardListValue,
 * which rejects null for either argument and stores the list without copying it.
 */
package com.fentenor.pupu.event.card;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

@AutoValue
public abstract class EventCardList {

  public static EventCardList create(
      PUPackage eventPackage,
      List<BaseCard> cardList) {
    return new EventCardListValue(eventPackage, cardList);
  }

  public abstract List<BaseCard> getCardList();

  public abstract PUPackage getEventPackage();
}
