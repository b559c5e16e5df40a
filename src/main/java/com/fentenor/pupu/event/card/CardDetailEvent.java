/*
 * Holds a single BaseCard, set in the constructor and returned unchanged by getBaseCard.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.card.BaseCard;

/*
 * 查看卡片详情
 */
public class CardDetailEvent {

    private BaseCard mBaseCard;

    public CardDetailEvent(BaseCard card) {
        mBaseCard = card;
    }

    public BaseCard getBaseCard() {
        return mBaseCard;
    }
}
