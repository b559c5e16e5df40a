/*
 * Creates BackEvent objects, each call returning a new anonymous instance with no state.
 */
package com.fentenor.pupu.model.card;

public final class BackEventFactory {
    private BackEventFactory() {
    }
    public static SoundCard.BackEvent createBackEvent() {
        return new SoundCard.BackEvent() {
        };
    }
}
