/*
 * Carries an updated card's id plus a message string in public fields.
 */
package com.fentenor.pupu.event.card;

public class PUUpdateCardEvent {

    public long cardId;

    public String message;

    public PUUpdateCardEvent(long cardId, String message) {
        this.cardId = cardId;
        this.message = message;
    }
}
