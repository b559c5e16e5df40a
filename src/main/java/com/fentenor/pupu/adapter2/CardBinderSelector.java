/*
 * Picks the view binder for a card by casting the item to BaseCard and handing it, with the
 * wrapped delegate factory, to BinderRegistry.selectCardBinder.
 */
package com.fentenor.pupu.adapter2;

import com.fentenor.pupu.model.card.BaseCard;

public final class CardBinderSelector implements BinderFactory {
    public final BinderFactory delegate;

    public CardBinderSelector(BinderFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ViewBinder create(Object o) {
        // The unchecked cast throws ClassCastException for any item that is not a BaseCard; a null
        // item passes the cast.
        return BinderRegistry.selectCardBinder(delegate, (BaseCard) o);
    }

    @Override
    public BinderFactory wrap() {
        return ViewBinders.wrap(this);
    }
}
