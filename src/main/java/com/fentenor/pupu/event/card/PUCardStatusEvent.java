/*
 * Carries a card id, a message and a status, all set once by the constructor and public for
 * readers.
 */
package com.fentenor.pupu.event.card;

public class PUCardStatusEvent {

    public long cardId;

    public String message;

    public int status;

    public PUCardStatusEvent(long cardId, String message, int status) {
        this.cardId = cardId;
        this.message = message;
        this.status = status;
    }
}
