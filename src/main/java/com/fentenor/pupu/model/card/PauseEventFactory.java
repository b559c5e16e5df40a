/*
 * Creates PauseEvent objects, each call returning a new anonymous instance with no state.
 */
package com.fentenor.pupu.model.card;

public final class PauseEventFactory {
    private PauseEventFactory() {
    }
    public static SoundCard.PauseEvent createPauseEvent() {
        return new SoundCard.PauseEvent() {
        };
    }
}
