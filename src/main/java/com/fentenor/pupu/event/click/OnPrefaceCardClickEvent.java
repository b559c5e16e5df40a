/*
 * Wraps a PrefaceCard reference given at construction. getPrefaceCard returns that same reference,
 * or null if null was passed.
 */
package com.fentenor.pupu.event.click;

import com.fentenor.pupu.model.card.custom.PrefaceCard;

public class OnPrefaceCardClickEvent {
    private PrefaceCard prefaceCard;

    public OnPrefaceCardClickEvent(PrefaceCard prefaceCard) {
        this.prefaceCard = prefaceCard;
    }

    public PrefaceCard getPrefaceCard() {
        return prefaceCard;
    }
}
