/*
 * Stores one BaseCard in a private final field that is fixed at construction.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.card.BaseCard;

/*
 * 点击卡片菜单（Sheet）的实现
 */
public class OnCardMenuEvent {

    private final BaseCard mBaseCard;

    public OnCardMenuEvent(BaseCard card) {
        mBaseCard = card;
    }
}
