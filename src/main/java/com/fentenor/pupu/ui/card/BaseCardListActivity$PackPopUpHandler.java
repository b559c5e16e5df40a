/*
 * Handles the buttons of the share popup opened by BaseCardListActivity.onShare. Each handler
 * first cancels the popup dialog and then shares the activity's CardAdapter. The three wechat
 * handlers call shareToWechat with 0, 1 or 2, and the weibo handler calls shareToWeibo. The QZone
 * and QQ handlers instead show progress, tag the adapter with a ShareType and pass it to share()
 * together with the activity's shareCallback.
 */
package com.fentenor.pupu.ui.card;

import butterknife.OnClick;
import butterknife.Optional;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.CardAdapter;
import com.fentenor.pupu.util.ShareHelper;
import com.fentenor.pupu.util.ShareType;

class BaseCardListActivity$PackPopUpHandler
{

    final BaseCardListActivity activity;

    /**
     * Runs while the activity's fields are being initialized, so the ShareHelper is built with an
     * activity whose onCreate has not run yet.
     */
    BaseCardListActivity$PackPopUpHandler(BaseCardListActivity activity) {
        this.activity = activity;
        shareHelper = new ShareHelper(activity);
    }
    
    private ShareHelper shareHelper;

    @OnClick(R.id.wechat_session)
    @Optional
    public void onWechatSession() {
        activity.getPopUpDialog(2130903163, null).cancel();
        shareHelper.shareToWechat(activity.getShareContent(), 0);
    }

    @OnClick(R.id.wechat_timeline)
    @Optional
    public void onWechatTimeline() {
        activity.getPopUpDialog(R.layout.pack_pop_up, null).cancel();
        shareHelper.shareToWechat(activity.getShareContent(), 1);
    }

    @OnClick(R.id.wechat_favorite)
    @Optional
    public void onWechatFavorite() {
        activity.getPopUpDialog(R.layout.pack_pop_up, null).cancel();
        shareHelper.shareToWechat(activity.getShareContent(), 2);
    }

    @OnClick(R.id.weibo)
    @Optional
    public void onWeibo() {
        activity.getPopUpDialog(R.layout.pack_pop_up, null).cancel();
        shareHelper.shareToWeibo(activity.getShareContent());
    }

    @OnClick(R.id.qzone)
    @Optional
    public void onQZone() {
        activity.showProgress(null);
        ShareHelper helper = new ShareHelper(activity);
        activity.getPopUpDialog(R.layout.pack_pop_up, null).cancel();
        CardAdapter adapter = activity.getShareContent();
        // getShareContent may return null, and in that case no share call is made.
        if (adapter != null) {
            adapter.setShareType(ShareType.SHARE_TO_QZONE);
            helper.share(adapter, activity.shareCallback);
        }
    }

    @OnClick(R.id.qq)
    @Optional
    public void onQQ() {
        activity.showProgress(null);
        ShareHelper helper = new ShareHelper(activity);
        activity.getPopUpDialog(R.layout.pack_pop_up, null).cancel();
        CardAdapter adapter = activity.getShareContent();
        if (adapter != null) {
            adapter.setShareType(ShareType.SHARE_TO_QQ);
            helper.share(adapter, activity.shareCallback);
        }
    }

    @OnClick(R.id.cancel)
    @Optional
    public void onCancel() {
        // Closes the popup only; no share call is made.
        activity.getPopUpDialog(R.layout.pack_pop_up, null).cancel();
    }
}
