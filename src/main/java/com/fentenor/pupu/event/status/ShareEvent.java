/*
 * Carries one success flag, set by the constructor and not changed afterwards.
 */
package com.fentenor.pupu.event.status;

public class ShareEvent {

    public ShareEvent(boolean success) {
        mSuccess = success;
    }

    private boolean mSuccess;

    public boolean getSuccess() {
        return mSuccess;
    }

}
