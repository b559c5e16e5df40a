/*
 * Holds a card list, read through getCards, and a public flag for whether another page exists.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

public class SubscriptionEvent {

    public List<BaseCard> getCards() {
        return cards;
    }

    private List<BaseCard> cards;

    /**
     * 是否还有下一页可以刷新
     */
    public boolean hasNext;

}
