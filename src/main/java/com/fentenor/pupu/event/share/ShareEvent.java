/*
 * Wraps one Share object. getShare returns the reference passed to the constructor.
 */
package com.fentenor.pupu.event.share;

import com.fentenor.pupu.model.Share;

public class ShareEvent {
    private Share mShare;

    public ShareEvent(Share share) {
        mShare = share;
    }

    public Share getShare() {
        return mShare;
    }
}
