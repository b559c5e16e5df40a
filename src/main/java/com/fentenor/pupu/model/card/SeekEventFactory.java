/*
 * Creates SeekEvent objects, each call returning a new anonymous instance with no state.
 */
package com.fentenor.pupu.model.card;

public final class SeekEventFactory {
    private SeekEventFactory() {
    }
    public static SoundCard.SeekEvent createSeekEvent() {
        return new SoundCard.SeekEvent() {
        };
    }
}
