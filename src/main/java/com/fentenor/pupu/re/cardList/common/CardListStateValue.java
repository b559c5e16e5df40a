/*
 * Holds the card-list state fields and turns them into the ordered list of cards to display.
 * buildCardList assembles preface, content, subscribe and loading cards, and getLastCardId reports
 * the sid of the last content card.
 */
package com.fentenor.pupu.re.cardList.common;

import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.CardListEmptyCard;
import com.fentenor.pupu.model.card.custom.LoadingCard;
import com.fentenor.pupu.model.card.custom.SubscribeCard;
import com.fentenor.pupu.re.cardList.CardListState;
import com.fentenor.pupu.util.NullableValue;
import com.yheriatovych.reductor.annotations.CombinedState;

import java.util.ArrayList;
import java.util.List;

@AutoValue
@CombinedState
abstract class CardListStateValue implements CardListState {

  /**
   * The order is the preface card (for the creator, or when it has text), then either a lone
   * empty-list card or the content cards with optional subscribe and loading cards. For example, a
   * creator with 3 cards, permitStatus 2, an unfollowed follow-enabled creator and hasNext true
   * gets 6 cards.
   */
  final List<BaseCard> buildCardList() {
    List<BaseCard> cards = new ArrayList<>();
    if (isCreator() || !TextUtils.isEmpty(getPrefaceCard().getPreface())) {
      cards.add(getPrefaceCard());
    }

    List<BaseCard> originalList = getOriginalList();
    // An empty list yields only the empty card, with no subscribe or loading card even when
    // hasNext is true.
    if (originalList.isEmpty()) {
      cards.add(new CardListEmptyCard());
    } else {
      cards.addAll(originalList);
      // add a subscribe card when permitStatus is 2 and the creator is not followed but can be
      if (getPg().permitStatus == 2 && !getPgCreator().isFollowing()
          && getPgCreator().isFollowEnabled()
          ) {
        cards.add(new SubscribeCard(getPgCreator().getSid()));
      }
      if (hasNext()) {
        cards.add(LoadingCard.getInstance());
      }
    }

    return cards;
  }

  /**
   * Returns 0 for an empty list; otherwise it returns the last card's sid, with 0 as the
   * NullableValue fallback.
   */
  final long getLastCardId() {
    if (!getOriginalList().isEmpty()) {
      return NullableValue.of(getOriginalList().get(getOriginalList().size() - 1))
          .map(BaseCard::getSid).orElse(0L);
    } else {
      return 0L;
    }
  }

  abstract boolean isCreator();

  abstract PUPackage getPg();

  abstract PUUser getPgCreator();

  abstract int getBlackStatus();

  abstract boolean hasNext();

}
