/*
 * Builds the immutable bar visibility value that is posted on the event bus.
 */
package com.fentenor.pupu.ui.home;

public final class BarVisibilityFactory {
    public static PUHomeActivity.BarVisibility create(boolean visible, int duration) {
        return new BarVisibilityImpl(visible, duration);
    }
}
