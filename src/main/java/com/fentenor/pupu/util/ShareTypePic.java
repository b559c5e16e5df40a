/*
 * Shares a single local image to each destination. The WeChat and Weibo paths load the full bitmap
 * from the local path through loadBitmap, with no crop or scale, and hand it to the SDK on the
 * main thread. QQ and QZone skip loading and give the Tencent SDK the local path itself. There is
 * no link, so copyLink does nothing, and errors in the bitmap chains are only printed.
 */
package com.fentenor.pupu.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.wechat.WxApiManager;
import com.fentenor.pupu.view.FrescoImageView;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@AutoValue
public abstract class ShareTypePic implements ShareAction {

    /**
     * The path becomes a file URI before loading; the threading is set here, so every caller's
     * doOnNext runs on the main thread.
     */
    private Observable<Bitmap> loadBitmap(Activity activity) {
        return Observable.just(getLocalThumbUrl())
                .map(s -> FrescoImageView.getFileUri(activity, s))
                .flatMap(s -> BitmapUtil.loadBitmap(activity, s))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void shareToQZone(Activity activity) {
        // QZone reuses the QQ image share, so both targets send the same bundle through shareToQQ.
        shareToQQ(activity);
    }

    @Override
    public void shareToWechatFavorite(Activity activity) {
        // WeChat favorite, timeline and session pass 2, 1 and 0 as the last shareImage argument.
        loadBitmap(activity)
                .doOnNext(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareImage(activity, bitmap, 2))
                .subscribe(ignored -> { }, Throwable::printStackTrace);
    }

    @Override
    public void shareToWechatTimeline(Activity activity) {
        loadBitmap(activity)
                .doOnNext(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareImage(activity, bitmap, 1))
                .subscribe(ignored -> { }, Throwable::printStackTrace);
    }

    @Override
    public void shareToQQ(Activity activity) {
        // Runs synchronously on the calling thread: Observable.just emits at subscription and no
        // scheduler is set, since nothing has to load.
        Observable.just(getLocalThumbUrl())
                .map(path -> {
                    Bundle bundle = new Bundle();
                    ObjectUtil.also(bundle, b -> {
                        b.putInt("req_type", 5);
                        b.putString("imageLocalUrl", path);
                    });
                    return bundle;
                })
                .doOnNext(bundle ->
                        ShareFactory.createTencent(activity)
                                .shareToQQ(activity, bundle,
                                        ShareFactory.createQZoneListener(activity)))
                .subscribe();
    }

    @Override
    public void shareToWeibo(Activity activity) {
        loadBitmap(activity)
                .doOnNext(bitmap -> {
                    ImageObject imageObject = new ImageObject();
                    ObjectUtil.also(imageObject, o -> o.setImageObject(bitmap));
                    WeiboMultiMessage message = new WeiboMultiMessage();
                    ObjectUtil.also(message, m -> m.imageObject = imageObject);
                    // A new Weibo handler is created and registered for each share.
                    ShareFactory.createWeiboHandler(activity).shareMessage(message, false);

                })
                .subscribe(ignored -> { }, Throwable::printStackTrace);
    }

    @Override
    public void shareToWechatSession(Activity activity) {
        loadBitmap(activity)
                .doOnNext(bitmap ->
                        WxApiManager.getInstance().getShareSender()
                                .shareImage(activity, bitmap, 0))
                .subscribe(ignored -> { }, Throwable::printStackTrace);
    }

    /**
     * ShareDialogs removes the CopyLink target for picture shares, so the sheet never calls this.
     */
    @Override
    public void copyLink(Activity activity) {
        // ignore
    }

    abstract String getLocalThumbUrl();

}
