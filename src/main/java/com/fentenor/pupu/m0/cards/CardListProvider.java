/*
 * Adapts a card-list response to the CardSource interface by handing back the response's own card
 * list on every call.
 */
package com.fentenor.pupu.m0.cards;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

final class CardListProvider implements CardListTask.CardSource {
    final CardListTask.CardListResponse response;

    CardListProvider(CardListTask.CardListResponse response) {
        this.response = response;
    }

    @Override
    public List<BaseCard> getCards() {
        return response.mCardList;
    }
}
