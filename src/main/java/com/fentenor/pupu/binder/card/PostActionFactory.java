/*
 * Wraps a TabSource in a PostSource lambda whose getItem returns that tab, so it can be posted on
 * the event bus.
 */
package com.fentenor.pupu.binder.card;

import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;

public final class PostActionFactory {
    public static PostBinder.PostSource createPostSource(HomeEntranceFragment.TabSource tabSource) {
        return () -> tabSource;
    }
}
