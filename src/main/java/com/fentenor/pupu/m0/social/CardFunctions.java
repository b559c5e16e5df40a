/*
 * Wraps a BaseCard as a CardUpdatedEvent whose get() returns that same card.
 */
package com.fentenor.pupu.m0.social;

import com.fentenor.pupu.model.card.BaseCard;

public final class  CardFunctions {

    // 将Card包装为事件
    public static RecruitEvents.CardUpdatedEvent wrapCard(BaseCard card) {
        return ()->card;
    }
}
