package com.fentenor.pupu.adapter2.action;

/**
 * Posted on the event bus when a list row asks for its list to be loaded again.
 */
public final class RefreshAction {

    private RefreshAction() {
    }

    public static RefreshAction create() {
        return new RefreshAction();
    }
}
