/*
 * Wraps a ShareData object that is set once in the constructor and read back through getShare.
 */
package com.fentenor.pupu.event.account;

import com.fentenor.pupu.model.ShareData;

/*
 * 分享数据事件
 */
public class ShareDataEvent {
    private ShareData mShare;

    public ShareDataEvent(ShareData share) {
        mShare = share;
    }

    public ShareData getShare() {
        return mShare;
    }
}
