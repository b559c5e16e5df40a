/*
 * One method per share destination; each ShareTarget constant calls exactly one of them, and both
 * the link and picture share types implement them all.
 */
package com.fentenor.pupu.util;

import android.app.Activity;

public interface ShareAction {
    void shareToWechatSession(Activity activity);
    void shareToWechatTimeline(Activity activity);
    void shareToWechatFavorite(Activity activity);
    void shareToWeibo(Activity activity);
    void shareToQZone(Activity activity);
    void shareToQQ(Activity activity);
    void copyLink(Activity activity);
}
