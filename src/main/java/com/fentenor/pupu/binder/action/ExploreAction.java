package com.fentenor.pupu.binder.action;

/**
 * Posted on the event bus when the explore card is tapped: the home entrance reloads its explore
 * tab.
 */
public final class ExploreAction {

    private ExploreAction() {
    }

    public static ExploreAction create() {
        return new ExploreAction();
    }
}
