/*
 * Turns taps in the share popup into share requests and builds the ShareContent objects those
 * requests carry. Each platform handler sets the target (and, for the WeChat buttons, a scene
 * number) on the one ShareContent passed in, closes the popup the activity returns for layout
 * popup_share_sns, then hands the content and a shared callback to ShareHelper.share. The callback
 * hides the activity's loading indicator on either outcome and toasts the message on failure. The
 * static factories each create content with a different type number, copying fields from a
 * package, a share, a card, a bitmap or a lite card.
 */
package com.fentenor.pupu.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import butterknife.OnClick;
import butterknife.Optional;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.CardLite;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.Share;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.base.BaseActivity;

public class SharePopUpDialog {

  /**
   * Used for the loading indicator, toasts and popup lookup, and passed on to ShareHelper as the
   * share context.
   */
  public BaseActivity activity;

  private ShareHelper.ShareCallback callback;

  /**
   * Every handler mutates this one instance, so a scene set by a WeChat tap is still on it if a
   * later tap picks another target.
   */
  private ShareContent shareData;

  public SharePopUpDialog(BaseActivity activity, ShareContent shareData) {
    this.activity = activity;
    this.shareData = shareData;

    // Built once per dialog and reused for every share. hideLoading runs on success too, so the
    // indicator closes whichever way the share ends.
    callback = new ShareHelper.ShareCallback() {
      @Override
      public void onSuccess(String message) {
        SharePopUpDialog.this.activity.hideLoading();
      }

      @Override
      public void onFailure(String message) {
        SharePopUpDialog.this.activity.hideLoading();
        SharePopUpDialog.this.activity.showToast(message);
      }
    };
  }

  @OnClick(R.id.wechat_session_button)
  @Optional
  public void onWechatSession() {
    // The three WeChat handlers set the same target and differ in the scene they set: 0 here, 1
    // for timeline and 2 for favorite.
    shareData.setTarget(ShareContent.ShareTarget.SHARE_TO_WECHAT);
    shareData.setScene(0);
    // The popup is closed before the share call, so it is already gone when the share hands off to
    // the other app.
    activity.getPopUpDialog(R.layout.popup_share_sns, null).cancel();
    ShareHelper.share(activity, shareData, callback);
  }

  @OnClick(R.id.wechat_timeline_button)
  @Optional
  public void onWechatTimeline() {
    activity.showLoading(null);
    shareData.setTarget(ShareContent.ShareTarget.SHARE_TO_WECHAT);
    shareData.setScene(1);
    activity.getPopUpDialog(R.layout.popup_share_sns, null).cancel();
    ShareHelper.share(activity, shareData, callback);
  }

  @OnClick(R.id.wechat_favorite_button)
  @Optional
  public void onWechatFavorite() {
    activity.showLoading(null);
    shareData.setTarget(ShareContent.ShareTarget.SHARE_TO_WECHAT);
    shareData.setScene(2);
    activity.getPopUpDialog(R.layout.popup_share_sns, null).cancel();
    ShareHelper.share(activity, shareData, callback);
  }

  @OnClick(R.id.weibo_button)
  @Optional
  public void onWeibo() {
    activity.showLoading(null);
    shareData.setTarget(ShareContent.ShareTarget.SHARE_TO_WEIBO);
    activity.getPopUpDialog(R.layout.popup_share_sns, null).cancel();
    ShareHelper.share(activity, shareData, callback);
  }

  @OnClick(R.id.qzone_button)
  @Optional
  public void onQZone() {
    activity.showLoading(null);
    shareData.setTarget(ShareContent.ShareTarget.SHARE_TO_QZONE);
    activity.getPopUpDialog(R.layout.popup_share_sns, null).cancel();
    ShareHelper.share(activity, shareData, callback);
  }

  @OnClick(R.id.qq_button)
  @Optional
  public void onQQ() {
    activity.showLoading(null);
    shareData.setTarget(ShareContent.ShareTarget.SHARE_TO_QQ);
    activity.getPopUpDialog(R.layout.popup_share_sns, null).cancel();
    ShareHelper.share(activity, shareData, callback);
  }

  @OnClick(R.id.popup_cancel)
  @Optional
  public void onCancel() {
    activity.getPopUpDialog(R.layout.popup_share_sns, null).cancel();
  }

  /**
   * Returns null when the package has no share data or a JsonSyntaxException is thrown. For
   * example, a share url of /p/5 becomes /p/5?platform=ard&client_version=1.19.4.
   */
  public static ShareContent fromPackage(PUPackage pup) {
    ShareContent data = null;
    try {
      ShareContent content = new ShareContent(1);

      Share share = pup.share;
      if (share != null) {
        // isEmpty is true for both null and "", and in either case the package cover is used as
        // the image.
        if (TextUtils.isEmpty(share.getImageUrl())) {
          content.setImageUrl(pup.coverUrl);
        } else {
          content.setImageUrl(pup.share.getImageUrl());
        }

        content.setTitle(share.getTitle());
        content.setDescription(share.getDescription());
        content.setPgType(pup.pgType);
        content.setUrl(share.getUrl() + "?platform=ard&client_version=1.19.4");
        data = content;
      }
    } catch (com.google.gson.JsonSyntaxException e) {
      data = null;
    }
    return data;
  }

  /**
   * Null in gives null out. Unlike fromPackage, the url is copied without a query suffix and
   * pgType is not set.
   */
  public static ShareContent fromShare(Share share) {
    ShareContent content = null;
    if (share != null) {
      content = new ShareContent(6);
      content.setTitle(share.getTitle());
      content.setDescription(share.getDescription());
      content.setUrl(share.getUrl());
      content.setImageUrl(share.getImageUrl());
    }
    return content;
  }


  /**
   * Copies the four share fields unchanged into type-2 content.
   */
  public static ShareContent fromCard(BaseCard card) {
    Share share = card.getShare();
    ShareContent content = new ShareContent(2);
    content.setTitle(share.getTitle());
    content.setDescription(share.getDescription());
    content.setImageUrl(share.getImageUrl());
    content.setUrl(share.getUrl());
    return content;
  }

  /**
   * Carries only the bitmap in content mode 1, with no title, description or url.
   */
  public static ShareContent fromBitmap(Bitmap bitmap, int pgType) {
    // package type 51 shares as type 7, every other type as 8
    int shareType = pgType == 51 ? 7 : 8;
    ShareContent data = new ShareContent(shareType);
    data.setBitmap(bitmap);
    data.setContentMode(1);
    return data;
  }

  /**
   * Type-3 content in mode 0 that carries both the remote image url and the local preview bitmap.
   * A null lite gives null.
   */
  public static ShareContent fromLite(CardLite lite, Bitmap preview) {
    ShareContent data = null;
    try {
      if (lite != null) {
        data = new ShareContent(3);
        data.setContentMode(0);
        data.setImageUrl(lite.getImageUrl());
        data.setDescription(lite.getDescription());
        data.setTitle(lite.getTitle());
        data.setUrl(lite.getUrl());
        data.setBitmap(preview);
      }
    } catch (com.google.gson.JsonSyntaxException e) {
      data = null;
    }

    return data;
  }

}
