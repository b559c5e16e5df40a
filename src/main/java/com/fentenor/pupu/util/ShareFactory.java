/*
 * Factory methods for share plumbing: the Tencent SDK client and its result listener, a Weibo
 * share handler, and the two ShareAction kinds. These are a link share built from a Share model
 * and a picture share built from a local path.
 */
package com.fentenor.pupu.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.Share;
import com.fentenor.pupu.view.FrescoImageView;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public final class ShareFactory {

    @NonNull
    public static IUiListener createQZoneListener(Activity activity) {
        return new QQShareListener(activity);
    }

    /**
     * Creates a new Tencent instance on every call; the share types call this once for each share.
     */
    public static Tencent createTencent(Context context) {
        return Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    public static WbShareHandler createWeiboHandler(Activity activity) {
        // The handler gets the app's default yellow as its progress color and is registered before
        // it is returned.
        WbShareHandler shareHandler = new WbShareHandler(activity);
        ObjectUtil.also(shareHandler, handler -> {
            handler.setProgressColor(UiUtils.getColorCompat(activity, R.color.default_yellow));
            handler.registerApp();
        });
        return shareHandler;
    }

    public static ShareAction createLinkShare(Context context, Share share) {
        // A Share with an empty photo falls back to the resource URI of the pu_icon drawable; any
        // other null field makes the constructor throw NullPointerException.
        return new AutoValueShareTypeLink(
                share.getShareUrl(),
                share.getTitle(),
                share.getShareDescription(),
                TextUtils.isEmpty(share.getSharePhoto())
                        ? FrescoImageView.getResourceUri(context, R.drawable.pu_icon)
                        : share.getSharePhoto()
        );
    }

    public static ShareAction createPicShare(String localThumbUrl) {
        return new ShareTypePicLocal(localThumbUrl);
    }
}
