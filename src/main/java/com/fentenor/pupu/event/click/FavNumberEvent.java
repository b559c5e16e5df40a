/*
 * Carries one card id, fixed at construction since no setter exists.
 */
package com.fentenor.pupu.event.click;

public class FavNumberEvent {
    private long mCardId;

    public FavNumberEvent(long cardId) {
        mCardId = cardId;
    }

    public long getCardId() {
        return mCardId;
    }
}
