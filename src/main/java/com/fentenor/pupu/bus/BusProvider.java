package com.fentenor.pupu.bus;

import de.greenrobot.event.EventBus;

/**
 * Hands out the bus that the card binders and the share screens post on: the EventBus 2 default
 * bus, on which the screens are registered by PUBaseActivity and BaseFragment and receive
 * onEvent and onEventMainThread by name.
 */
public final class BusProvider {

    private static final BusProvider INSTANCE = new BusProvider();

    private BusProvider() {
    }

    public static BusProvider getInstance() {
        return INSTANCE;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public EventBus getBus() {
        return getEventBus();
    }
}
