/*
 * Abstract value type for the cards of an event package; of forwards both arguments to the
 * AutoValue implementation.
 */
package com.fentenor.pupu.event.card;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;

import java.util.List;

@AutoValue
public abstract class EventCardListEvent {

    public static EventCardListEvent of(PUPackage pup, List<BaseCard> list) {
        // Both arguments must be non-null; either one null throws NullPointerException.
        return new AutoValue_EventCardListEvent(pup, list);
    }

    /**
     * 卡片列表所在的活动
     */
    public abstract PUPackage getEventPg();

    /**
     * 卡片列表
     */
    public abstract List<BaseCard> getCardList();
}
