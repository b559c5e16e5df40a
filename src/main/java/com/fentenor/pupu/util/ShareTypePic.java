package com.fentenor.pupu.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.wechat.WxApiManager;
import com.fentenor.pupu.view.FrescoImageView;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import f.a.a.a.b.b_2;
import f.a.a.b.j;
import f.a.a.h.a_2;

/**
 * Picture share from a local file. copyLink does nothing, and the share dialog hides CopyLink for
 * this type.
 */
@AutoValue
public abstract class ShareTypePic implements ShareAction {

    /**
     * The local path is turned into a file URI before loading, so every Bitmap target reads the
     * same file.
     */
    private j<Bitmap> loadBitmap(Activity activity) {
        return j.G(getLocalThumbUrl())
                .H(s -> FrescoImageView.getFileUri(activity, s))
                .x(s -> BitmapUtil.loadBitmap(activity, s))
                .X(a_2.b())
                .L(b_2.b());
    }

    @Override
    public void shareToQZone(Activity activity) {
        // QZone gets the same local-image QQ share.
        shareToQQ2(activity);
    }

    @Override
    public void shareToWechatFavorite(Activity activity) {
        loadBitmap(activity)
                .p(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareImage(activity, bitmap, 2))
                .T();
    }

    @Override
    public void shareToWechatTimeline(Activity activity) {
        loadBitmap(activity)
                .p(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareImage(activity, bitmap, 1))
                .T();
    }

    @Override
    public void shareToQQ2(Activity activity) {
        // Sends the local path directly, so no Bitmap is loaded for QQ.
        j.G(getLocalThumbUrl())
                .H(path -> {
                    Bundle bundle = new Bundle();
                    ScopeUtils.also(bundle, b -> {
                        // This differs from the link share's request type of 1. Keep each value
                        // paired with its bundle keys.
                        b.putInt("req_type", 5);
                        b.putString("imageLocalUrl", path);
                    });
                    return bundle;
                })
                .p(bundle ->
                        ShareFactory.createTencent(activity)
                                .shareToQQ(activity, bundle,
                                        ShareFactory.createQZoneListener(activity)))
                .T();
    }

    @Override
    public void shareToWeibo(Activity activity) {
        loadBitmap(activity)
                .p(bitmap -> {
                    ImageObject imageObject = new ImageObject();
                    ScopeUtils.also(imageObject, o -> o.setImageObject(bitmap));
                    WeiboMultiMessage message = new WeiboMultiMessage();
                    // The image is attached as imageObject, unlike the link share's mediaObject.
                    ScopeUtils.also(message, m -> m.imageObject = imageObject);
                    ShareFactory.createWeiboHandler(activity).shareMessage(message, false);

                })
                .T();
    }

    @Override
    public void shareToWechatSession(Activity activity) {
        // Scene 0 matches the session target, as in ShareTypeLink.
        loadBitmap(activity)
                .p(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareImage(activity, bitmap, 0))
                .T();
    }

    @Override
    public void copyLink(Activity activity) {
        // ignore
    }

    abstract String getLocalThumbUrl();

}
