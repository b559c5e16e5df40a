package com.fentenor.pupu.util;

import android.app.Activity;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.function.PairConsumer;

/**
 * The share destinations, in the order the sheet shows them. Each constant pairs an icon and title
 * resource with a method reference to the matching ShareAction method, so QQ.share(listener,
 * activity), for example, calls listener.shareToQQ(activity).
 */
public enum ShareTarget {
    WechatSession(R.drawable.wx_share,
            R.string.wechat_session,
            ShareAction::shareToWechatSession),
    WechatTimeline(R.drawable.wx_friend_share,
            R.string.wechat_timeline,
            ShareAction::shareToWechatTimeline),
    WechatFavorite(R.drawable.wx_favorite_share,
            R.string.wechat_favorite,
            ShareAction::shareToWechatFavorite),
    Weibo(R.drawable.weibo_share,
            R.string.weibo,
            ShareAction::shareToWeibo),
    QZone(R.drawable.qzone_share,
            R.string.qzone,
            ShareAction::shareToQZone),
    QQ(R.drawable.qq_share,
            R.string.qq_frend,
            ShareAction::shareToQQ),
    CopyLink(R.drawable.share_copy_link,
            R.string.share_copy_link,
            ShareAction::copyLink);

    private final int iconRes;
    private final int titleRes;
    /**
     * Takes the ShareAction first and the Activity second, matching the unbound method references
     * above.
     */
    private final PairConsumer<ShareAction, Activity> action;

    ShareTarget(int iconRes, int titleRes, PairConsumer<ShareAction, Activity> action) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.action = action;
    }

    final int getIconRes() {
        return iconRes;
    }

    final int getTitleRes() {
        return titleRes;
    }

    /**
     * A new constant needs a ShareAction method to point at; ShareDialogs picks it up
     * automatically through values().
     */
    final void share(ShareAction listener, Activity activity) {
        action.accept(listener, activity);
    }

}
