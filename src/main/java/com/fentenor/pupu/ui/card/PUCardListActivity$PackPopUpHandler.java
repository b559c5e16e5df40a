/*
 * Handles the share dialog's buttons for the card list activity. Each handler cancels the dialog
 * it gets from the activity and passes a ShareContent to a ShareHelper. getShareContent builds
 * that content from the activity's listType, package or event, so those must already be set when a
 * button is clicked. Two handlers show the activity's loading indicator, set a channel on the
 * content and pass the activity's shareCallback. The others use the helper created in the
 * constructor.
 */
package com.fentenor.pupu.ui.card;

import android.text.Html;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.JsonSyntaxException;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.ShareChannel;
import com.fentenor.pupu.util.ShareContent;
import com.fentenor.pupu.util.ShareHelper;

class PUCardListActivity$PackPopUpHandler {
    /**
     * The source of listType, puPackage and event for building content, and of the dialog that
     * every handler cancels.
     */
    final PUCardListActivity activity;
    private ShareHelper shareHelper;

    PUCardListActivity$PackPopUpHandler(PUCardListActivity a) {
        activity = a;
        shareHelper = new ShareHelper(this.activity);
    }

    @Optional
    @OnClick(R.id.share_wechat_session)
    public void onWechatSession() {
        activity.getPopUpDialog(R.layout.package_share_dialog, null).cancel();
        shareHelper.shareToWechat(getShareContent(), 0);
    }

    @Optional
    @OnClick(R.id.share_wechat_timeline)
    public void onWechatTimeline() {
        activity.getPopUpDialog(R.layout.package_share_dialog, null).cancel();
        shareHelper.shareToWechat(getShareContent(), 1);
    }

    @Optional
    @OnClick(R.id.share_wechat_favotire)
    public void onWechatFavorite() {
        activity.getPopUpDialog(R.layout.package_share_dialog, null).cancel();
        shareHelper.shareToWechat(getShareContent(), 2);
    }

    @Optional
    @OnClick(R.id.share_weibo)
    public void onWeibo() {
        activity.getPopUpDialog(R.layout.package_share_dialog, null).cancel();
        shareHelper.shareToWeibo(getShareContent());
    }

    @Optional
    @OnClick(R.id.share_qzone)
    public void onQZone() {
        // Unlike the handlers above, this one builds its own ShareHelper, sets the channel on the
        // content and passes the activity's callback. When getShareContent returns null, nothing
        // is shared.
        activity.showLoading(null);
        ShareHelper shareHelper = new ShareHelper(activity);
        activity.getPopUpDialog(R.layout.package_share_dialog, null).cancel();
        ShareContent shareContent = getShareContent();
        if (shareContent != null) {
            shareContent.setChannel(ShareChannel.SHARE_TO_QZONE);
            shareHelper.shareToQQ(shareContent, activity.shareCallback);
        }
    }

    @Optional
    @OnClick(R.id.share_qq)
    public void onQQ() {
        activity.showLoading(null);
        ShareHelper shareHelper = new ShareHelper(activity);
        activity.getPopUpDialog(R.layout.package_share_dialog, null).cancel();
        ShareContent shareContent = getShareContent();
        if (shareContent != null) {
            shareContent.setChannel(ShareChannel.SHARE_TO_QQ);
            shareHelper.shareToQQ(shareContent, activity.shareCallback);
        }
    }

    @Optional
    @OnClick(R.id.share_cancel)
    public void onCancel() {
        activity.getPopUpDialog(R.layout.package_share_dialog, null).cancel();
    }

    /**
     * Returns null for any other list type, such as TYPE_CREATE.
     */
    private ShareContent getShareContent() {
        ShareContent shareContent = null;
        switch (activity.listType) {
            case PUCardListActivity.TYPE_PKG:
                shareContent = getPackageShareContent();
                break;
            case PUCardListActivity.TYPE_EVENT:
                shareContent = getEventShareContent();
                break;
        }
        return shareContent;
    }

    private ShareContent getPackageShareContent() {
        ShareContent shareContent = null;
        try {
            PUPackage pack = activity.puPackage;
            shareContent = new ShareContent();
            shareContent.setImageUrl(pack.coverUrl);
            // The share_description string formatted with the owner's name, or an empty
            // description when the package has no owner.
            String packTake = pack.owner != null ?
                    activity.getString(R.string.share_description, pack.owner.name) : "";
            shareContent.setDescription(packTake);
            // The title is the package name inside 《》 followed by the owner's name if there is
            // one. For example, name "Trip" and owner "Owner" give "《Trip》Owner".
            StringBuilder spanBuilder = new StringBuilder();
            spanBuilder.append("《");
            spanBuilder.append(pack.pgName).append("》");
            if (pack.owner != null)
                spanBuilder.append(pack.owner.name);
            shareContent.setTitle(spanBuilder.toString());
            shareContent.setPackageType(pack.pgType);
            StringBuilder b = new StringBuilder();
            // The link is the pkg_url string formatted with the package sid, followed by fixed
            // platform and client_version query parameters.
            b.append(activity.getString(R.string.pkg_url, pack.sid));
            b.append("?platform=ard&client_version=0.5.0");
            shareContent.setUrl(b.toString());
        } catch (JsonSyntaxException e) {
            shareContent = null;
        }
        return shareContent;
    }

    private ShareContent getEventShareContent() {
        ShareContent shareContent = null;
        try {
            shareContent = new ShareContent();
            shareContent.setImageUrl(activity.event.coverUrl);
            String event_url = activity.getString(R.string.pkg_url, activity.event.sid);
            // Uses the event name as the text when the event has none.
            String text = activity.event.text == null ? activity.event.name : activity.event.text;
            TextView tv = new TextView(activity);
            // The text is parsed as HTML, so the TextView's string form is the text without
            // markup.
            tv.setText(Html.fromHtml(text));
            String labelStr = tv.getText().toString();
            // Keeps at most the first 30 characters, so a 45-character text becomes characters 0
            // to 29.
            if (labelStr.length() > 30) {
                labelStr = labelStr.substring(0, 30);
            }
            shareContent.setDescription(labelStr);
            StringBuilder b = new StringBuilder();
            b.append("《").append(activity.event.name).append("》");
            shareContent.setTitle(b.toString());
            // Events have no pgType of their own and always send -1.
            shareContent.setPackageType(-1);
            b = new StringBuilder();
            b.append(event_url).append("?platform=ard&client_version=0.5.0");
            shareContent.setUrl(b.toString());
        } catch (JsonSyntaxException uvException) {
            shareContent = null;
        }
        return shareContent;
    }
}
