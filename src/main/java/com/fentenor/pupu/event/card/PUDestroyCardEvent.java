/*
 * Carries a destroyed card's id together with a message string.
 */
package com.fentenor.pupu.event.card;

public class PUDestroyCardEvent {

    public long cardId;

    public String message;

    public PUDestroyCardEvent(long cardId, String message) {
        this.cardId = cardId;
        this.message = message;
    }
}
