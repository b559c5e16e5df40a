/*
 * Copies a clicked card's id and owner name at construction and also keeps the card itself.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.card.BaseCard;

/*
 * 点击普通卡片
 */
public final class OnNormalCardClickEvent {

    public final long mCardId;

    public String mOwnerName;

    public BaseCard mCard;

    public OnNormalCardClickEvent(BaseCard card) {
        // The card and its owner must be non-null, because both are dereferenced here.
        mCardId = card.getSid();
        mOwnerName = card.getOwner().getName();
        mCard = card;
    }
}
