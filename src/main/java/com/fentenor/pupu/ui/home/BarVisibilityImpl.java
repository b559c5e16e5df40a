/*
 * Immutable value holding whether the bottom bar is being shown and the animation duration that
 * HomeViewImpl.animateBottomBar gave its animator.
 */
package com.fentenor.pupu.ui.home;

final class BarVisibilityImpl implements PUHomeActivity.BarVisibility {
    final boolean visible;
    final int duration;

    BarVisibilityImpl(boolean visible, int duration) {
        this.visible = visible;
        this.duration = duration;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getDuration() {
        return duration;
    }
}
