/*
 * Wraps a PrefaceCard in a PrefaceSource lambda that returns it, for posting on the event bus.
 */
package com.fentenor.pupu.binder.card;

import com.fentenor.pupu.model.card.custom.PrefaceCard;

public final class PrefaceActionFactory {
    public static PrefaceBinder.PrefaceSource createPrefaceSource(PrefaceCard card) {
        return () -> card;
    }
}
