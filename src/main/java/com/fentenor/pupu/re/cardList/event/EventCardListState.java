/*
 * Declares the combined state for the event card list and derives the displayed list from it:
 * getCardList puts the preface card first when its preface text is non-empty, then the original
 * cards, in a new list on each call.
 */
package com.fentenor.pupu.re.cardList.event;

import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.re.cardList.CardListState;
import com.yheriatovych.reductor.annotations.CombinedState;

import java.util.ArrayList;
import java.util.List;

@AutoValue
@CombinedState
abstract class EventCardListState implements CardListState {

  /** The preface card, when it has text, followed by the original list. */
  public final List<BaseCard> getCardList() {
    final List<BaseCard> cardList = new ArrayList<>();
    if (!TextUtils.isEmpty(getPrefaceCard().getPreface())) {
      cardList.add(getPrefaceCard());
    }
    cardList.addAll(getOriginalList());
    return cardList;
  }
}
