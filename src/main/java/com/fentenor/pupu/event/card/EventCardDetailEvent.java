/*
 * Carries a CardSpecialInfo in a public field that can be reassigned after construction.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.CardSpecialInfo;

/*
 * 查看卡片详情
 */
public class EventCardDetailEvent {

    public CardSpecialInfo mSpecialInfo;

    public EventCardDetailEvent(CardSpecialInfo specialInfo) {
        mSpecialInfo = specialInfo;
    }
}
