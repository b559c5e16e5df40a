/*
 * Wraps a TabBinderSource in a SalonSource lambda whose getItem returns it, for posting on the
 * event bus.
 */
package com.fentenor.pupu.binder.card;

import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;

public final class SalonActionFactory {
    public static SalonBinder.SalonSource createSalonSource(HomeEntranceFragment.TabBinderSource tabSource) {
        return () -> tabSource;
    }
}
