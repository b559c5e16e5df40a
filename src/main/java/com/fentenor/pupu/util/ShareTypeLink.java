package com.fentenor.pupu.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.wechat.WxApiManager;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;

import f.a.a.a.b.b_2;
import f.a.a.b.j;
import f.a.a.h.a_2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Link share with a URL, title, description and thumbnail URL. AutoValueShareTypeLink supplies the
 * values.
 */
@AutoValue
public abstract class ShareTypeLink implements ShareAction {

    /**
     * The thumbnail is cropped square, then scaled to 100x100 without filtering, whatever the
     * source size.
     */
    private j<Bitmap> loadThumbnail(final Activity activity) {
        return BitmapUtil.loadBitmap(activity, getThumbUrl())
                .H(BitmapUtil::cropSquare)
                .H(b -> Bitmap.createScaledBitmap(b, 100, 100, false));
    }

    @Override
    public void copyLink(Activity activity) {
        // Copies only the URL, through the application context.
        UiUtils.copyToClipboard(activity.getApplicationContext(), getUrl());
    }

    @Override
    public void shareToQZone(final Activity activity) {
        // QZone and QQ get the thumbnail as a cached file location rather than a Bitmap, so it is
        // saved before the bundle is built.
        loadThumbnail(activity)
                .H(b -> BitmapUtil.saveToCache(activity, b))
                .X(a_2.b())
                .L(b_2.b())
                .p(newUrl -> {
                    Bundle bundle = new Bundle();
                    ScopeUtils.also(bundle, b -> {
                        b.putInt("req_type", 1);
                        b.putString("targetUrl", getUrl());
                        b.putString("title", getTitle());
                        b.putString("summary", getDescription());
                        // QZone takes imageUrl as a one-element ArrayList, while shareToQQ2 passes
                        // a plain string. Keep each type.
                        b.putStringArrayList("imageUrl",
                                new ArrayList<>(Collections.singletonList(newUrl)));
                    });
                    ShareFactory.createTencent(activity)
                            .shareToQzone(activity, bundle,
                                    ShareFactory.createQZoneListener(activity));
                })
                .T();
    }

    @Override
    public void shareToWechatFavorite(Activity activity) {
        // WeChat scene values are 0 for session, 1 for timeline and 2 for favorite, as passed by
        // the three WeChat methods.
        loadThumbnail(activity)
                .X(a_2.b())
                .L(b_2.b())
                .p(bitmap ->
                        WxApiManager.getInstance()
                                .getShareSender()
                                .shareWebpage(activity, getUrl(),
                                        getTitle(), getDescription(), bitmap,
                                        2))
                .T();

    }

    @Override
    public void shareToWechatTimeline(final Activity activity) {
        loadThumbnail(activity)
                .X(a_2.b())
                .L(b_2.b())
                .p(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareWebpage(activity, getUrl(), getTitle(), getDescription(), bitmap,
                                        1))
                .T();
    }

    @Override
    public void shareToQQ2(final Activity activity) {
        loadThumbnail(activity)
                .H(bitmap -> BitmapUtil.saveToCache(activity, bitmap))
                .X(a_2.b())
                .L(b_2.b())
                .p(newUrl -> {
                    Bundle bundle = new Bundle();
                    ScopeUtils.also(bundle, b -> {
                        b.putInt("req_type", 1);
                        b.putString("targetUrl", getUrl());
                        b.putString("title", getTitle());
                        b.putString("summary", getDescription());
                        b.putString("imageUrl", newUrl);
                    });
                    ShareFactory.createTencent(activity)
                            .shareToQQ(activity, bundle, ShareFactory.createQZoneListener(activity));
                })
                .T();
    }

    @Override
    public void shareToWeibo(final Activity activity) {
        loadThumbnail(activity)
                .X(a_2.b())
                .L(b_2.b())
                .H(image -> {
                    WebpageObject object = new WebpageObject();
                    ScopeUtils.also(object, o -> {
                        // Each share gets a fresh GUID as the page identity.
                        o.identify = Utility.generateGUID();
                        o.actionUrl = getUrl();
                        o.title = getTitle();
                        o.description = getDescription();
                        o.setThumbImage(image);
                    });
                    return object;
                })
                .H(pageObject -> {
                    WeiboMultiMessage message = new WeiboMultiMessage();
                    ScopeUtils.also(message, m -> m.mediaObject = pageObject);
                    return message;
                })
                .p(message ->
                        ShareFactory.createWeiboHandler(activity).shareMessage(message, false))
                .T();
    }

    @Override
    public void shareToWechatSession(final Activity activity) {
        loadThumbnail(activity)
                .X(a_2.b())
                .L(b_2.b())
                .p(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareWebpage(activity, getUrl(), getTitle(), getDescription(), bitmap,
                                        0))
                .T();
    }


    /**
     * Non-null for every instance built by AutoValueShareTypeLink.
     */
    abstract String getUrl();

    abstract String getTitle();

    abstract String getDescription();

    abstract String getThumbUrl();

}
