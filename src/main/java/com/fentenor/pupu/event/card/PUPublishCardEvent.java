/*
 * Carries a transaction number, a message and a CardInfo, all set by the constructor; the CardInfo
 * reference is stored as given, not copied.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.CardInfo;

public class PUPublishCardEvent {

    public long transaction;

    public String message;

    public CardInfo cardInfo;

    public PUPublishCardEvent(long transaction, String message, CardInfo cardInfo) {
        this.transaction = transaction;
        this.message = message;
        this.cardInfo = cardInfo;
    }
}
