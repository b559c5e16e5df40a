/*
 * Carries one open flag, fixed at construction and read back through getOpen.
 */
package com.fentenor.pupu.event.click;

public class LoadCommentEvent {
    private boolean mOpen;

    public LoadCommentEvent(boolean open) {
        this.mOpen = open;
    }

    public boolean getOpen() {
        return mOpen;
    }
}
