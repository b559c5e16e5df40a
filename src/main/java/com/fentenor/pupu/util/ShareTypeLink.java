/*
 * Shares a web link to each destination. Every social share starts from loadThumbnail, which
 * fetches the thumbnail URL, crops it square and scales it to 100 by 100. The WeChat and Weibo
 * paths pass the bitmap straight to their SDK. QQ and QZone instead save it to the cache and pass
 * the saved location in a Tencent bundle. Each chain is subscribed on an io thread and observed on
 * the main thread, so the SDK calls happen on the main thread, and errors are only printed.
 */
package com.fentenor.pupu.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.wechat.WxApiManager;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

@AutoValue
public abstract class ShareTypeLink implements ShareAction {

    /**
     * Whatever size the cropped square has, it ends up 100 by 100 pixels, scaled without
     * filtering.
     */
    private Observable<Bitmap> loadThumbnail(final Activity activity) {
        return BitmapUtil.loadBitmap(activity, getThumbUrl())
                .map(BitmapUtil::cropSquare)
                .map(b -> Bitmap.createScaledBitmap(b, 100, 100, false));
    }

    @Override
    public void copyLink(Activity activity) {
        // Needs no thumbnail, so it runs synchronously on the calling thread and copies only the
        // url.
        UiUtils.copyToClipboard(activity.getApplicationContext(), getUrl());
    }

    @Override
    public void shareToQZone(final Activity activity) {
        // The cache save sits above subscribeOn, so, like the load, it is subscribed on the io
        // thread; only the string it returns reaches the main thread.
        loadThumbnail(activity)
                .map(b -> BitmapUtil.saveToCache(activity, b))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newUrl -> {
                    Bundle bundle = new Bundle();
                    ObjectUtil.also(bundle, b -> {
                        b.putInt("req_type", 1);
                        b.putString("targetUrl", getUrl());
                        b.putString("title", getTitle());
                        b.putString("summary", getDescription());
                        // QZone takes imageUrl as a one-element ArrayList, while shareToQQ passes
                        // a plain string. Keep each type.
                        b.putStringArrayList("imageUrl",
                                new ArrayList<>(Collections.singletonList(newUrl)));
                    });
                    // A fresh Tencent client and QQShareListener are made for each share; the
                    // listener's sticky Flag event reports the outcome.
                    ShareFactory.createTencent(activity)
                            .shareToQzone(activity, bundle,
                                    ShareFactory.createQZoneListener(activity));
                })
                .subscribe(ignored -> { }, Throwable::printStackTrace);
    }

    @Override
    public void shareToWechatFavorite(Activity activity) {
        // WeChat favorite, timeline and session differ only in the last shareWebpage argument: 2
        // here, 1 for timeline and 0 for session.
        loadThumbnail(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bitmap ->
                        WxApiManager.getInstance()
                                .getShareSender()
                                .shareWebpage(activity, getUrl(),
                                        getTitle(), getDescription(), bitmap,
                                        2))
                .subscribe(ignored -> { }, Throwable::printStackTrace);

    }

    @Override
    public void shareToWechatTimeline(final Activity activity) {
        loadThumbnail(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareWebpage(activity, getUrl(), getTitle(), getDescription(), bitmap,
                                        1))
                .subscribe(ignored -> { }, Throwable::printStackTrace);
    }

    @Override
    public void shareToQQ(final Activity activity) {
        // Follows the same steps as shareToQZone, except that imageUrl is a plain string and the
        // bundle goes to shareToQQ.
        loadThumbnail(activity)
                .map(bitmap -> BitmapUtil.saveToCache(activity, bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newUrl -> {
                    Bundle bundle = new Bundle();
                    ObjectUtil.also(bundle, b -> {
                        b.putInt("req_type", 1);
                        b.putString("targetUrl", getUrl());
                        b.putString("title", getTitle());
                        b.putString("summary", getDescription());
                        b.putString("imageUrl", newUrl);
                    });
                    ShareFactory.createTencent(activity)
                            .shareToQQ(activity, bundle, ShareFactory.createQZoneListener(activity));
                })
                .subscribe(ignored -> { }, Throwable::printStackTrace);
    }

    @Override
    public void shareToWeibo(final Activity activity) {
        // Both maps come after observeOn, so the Weibo objects are built on the main thread, and
        // each WebpageObject gets a new GUID as its identify value. A new registered handler is
        // made for every share before shareMessage is called.
        loadThumbnail(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(image -> {
                    WebpageObject object = new WebpageObject();
                    ObjectUtil.also(object, o -> {
                        o.identify = Utility.generateGUID();
                        o.actionUrl = getUrl();
                        o.title = getTitle();
                        o.description = getDescription();
                        o.setThumbImage(image);
                    });
                    return object;
                })
                .map(pageObject -> {
                    WeiboMultiMessage message = new WeiboMultiMessage();
                    ObjectUtil.also(message, m -> m.mediaObject = pageObject);
                    return message;
                })
                .doOnNext(message ->
                        ShareFactory.createWeiboHandler(activity).shareMessage(message, false))
                .subscribe(ignored -> { }, Throwable::printStackTrace);
    }

    @Override
    public void shareToWechatSession(final Activity activity) {
        loadThumbnail(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareWebpage(activity, getUrl(), getTitle(), getDescription(), bitmap,
                                        0))
                .subscribe(ignored -> { }, Throwable::printStackTrace);
    }


    /**
     * The link, texts and thumbnail source used by every destination; AutoValueShareTypeLink
     * supplies values it has checked as non-null.
     */
    abstract String getUrl();

    abstract String getTitle();

    abstract String getDescription();

    abstract String getThumbUrl();

}
