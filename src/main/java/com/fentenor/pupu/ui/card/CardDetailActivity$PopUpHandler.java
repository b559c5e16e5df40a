/*
 * Handles taps on the share pop-up's options for CardDetailActivity. Each share handler copies
 * card data into activity.shareContent through fillShareContent. It then sets the target channel,
 * plus a scene number 0, 1 or 2 for the three WeChat options. Next it cancels the pop-up, looked
 * up with the same layout id the activity uses to show it. Finally it passes the content to a new
 * ShareHelper with the activity's requestCallback, which hides the loading indicator and shows a
 * toast on failure.
 */
package com.fentenor.pupu.ui.card;

import butterknife.OnClick;
import butterknife.Optional;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.ShareChannel;
import com.fentenor.pupu.util.ShareHelper;

class CardDetailActivity$PopUpHandler {
    /**
     * The activity whose shareContent, requestCallback and pop-up dialog all handlers share; held
     * for the handler's whole lifetime.
     */
    final CardDetailActivity        activity;

    CardDetailActivity$PopUpHandler(CardDetailActivity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.cancel)@Optional public void onCancel() {
        // Looks up the pop-up with the same layout id the activity showed it with, then cancels
        // it.
        activity.getPopUpDialog(2130903150, null).cancel();
    }

    @OnClick(R.id.wechat_share_layout)@Optional public void onWechatSession() {
        // Must run first: it refreshes title, description, image, url and status on the shared
        // object from the current card, and only then is the channel set.
        activity.fillShareContent();
        activity.shareContent.setChannel(ShareChannel.SHARE_TO_WECHAT);
        // Scene value 0; the timeline and favorite handlers use 1 and 2 on the same channel.
        activity.shareContent.setWechatScene(0);
        activity.getPopUpDialog(2130903150, null).cancel();
        // A new ShareHelper for each tap; the outcome comes back through the activity's
        // requestCallback.
        new ShareHelper(activity).share(activity.shareContent, activity.requestCallback);
    }

    @OnClick(R.id.wechat_moment_share_layout)@Optional public void onWechatTimeline() {
        activity.showLoading(null);
        activity.fillShareContent();
        activity.shareContent.setChannel(ShareChannel.SHARE_TO_WECHAT);
        activity.shareContent.setWechatScene(1);
        // The dialog is closed before the share starts, so it is gone whether the share succeeds
        // or fails.
        activity.getPopUpDialog(2130903150, null).cancel();
        new ShareHelper(activity).share(activity.shareContent, activity.requestCallback);
    }

    @OnClick(R.id.wechat_bookmark_share_layout)@Optional public void onWechatFavorite() {
        activity.showLoading(null);
        activity.fillShareContent();
        activity.shareContent.setChannel(ShareChannel.SHARE_TO_WECHAT);
        activity.shareContent.setWechatScene(2);
        activity.getPopUpDialog(2130903150, null).cancel();
        new ShareHelper(activity).share(activity.shareContent, activity.requestCallback);
    }

    @OnClick(R.id.weibo_share)@Optional public void onWeibo() {
        activity.showLoading(null);
        activity.fillShareContent();
        activity.shareContent.setChannel(ShareChannel.SHARE_TO_WEIBO);
        activity.getPopUpDialog(2130903150, null).cancel();
        new ShareHelper(activity).share(activity.shareContent, activity.requestCallback);
    }

    @OnClick(R.id.qzone_share)@Optional public void onQZone() {
        activity.showLoading(null);
        activity.fillShareContent();
        activity.shareContent.setChannel(ShareChannel.SHARE_TO_QZONE);
        activity.getPopUpDialog(2130903150, null).cancel();
        new ShareHelper(activity).share(activity.shareContent, activity.requestCallback);
    }

    @OnClick(R.id.qq_share)@Optional public void onQQ() {
        activity.showLoading(null);
        activity.fillShareContent();
        activity.shareContent.setChannel(ShareChannel.SHARE_TO_QQ);
        activity.getPopUpDialog(2130903150, null).cancel();
        new ShareHelper(activity).share(activity.shareContent, activity.requestCallback);
    }
}
