/*
 * Shares a ShareContent to Weibo through the SDK's WbShareHandler and reports the result on the
 * event bus. createIntent moves the bitmap out of the Intent into the static sharedBitmap.
 * onCreate reads the content back, registers the handler, and then works on a worker thread: for
 * type 0 it loads a thumbnail and shares a webpage, and for other types it compresses sharedBitmap
 * and shares it as an image. Result intents arriving in onNewIntent go through doResultIntent to
 * shareCallback, which posts a sticky ShareEvent and finishes the activity. onDestroy recycles and
 * clears sharedBitmap.
 */
package com.fentenor.pupu.api.weibo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.fentenor.pupu.bus.BusProvider;
import com.fentenor.pupu.event.status.ShareEvent;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.ShareContent;
import com.fentenor.pupu.util.ShareHelper;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShareActivity extends BaseActivity {

    /**
     * Created in onCreate and used by the worker thread and by onNewIntent. If onCreate finished
     * early because the content was null, this field is still null.
     */
    private WbShareHandler shareHandler;

    /**
     * Static so that createIntent, which runs before the activity exists, can hand the bitmap
     * over. A bitmap still present in the parceled content replaces it in onCreate. onDestroy
     * clears it.
     */
    public static Bitmap sharedBitmap;
    private ShareContent shareModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one createIntent writes. Without the content there is nothing to
        // share, so the activity closes at once.
        shareModel = getIntent().getParcelableExtra("extraShareModel");
        if (shareModel == null) {
            finish();
            return;
        }

        if (shareModel.getBitmap() != null) {
            sharedBitmap = shareModel.getBitmap();
        }

        showLoading();

        // The handler is ready before the worker thread can reach it.
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);

        new Thread(() -> {
            // Type 0 shares a webpage card whose thumbnail ShareHelper loads. Every other type
            // shares sharedBitmap itself, which must be non-null by this point.
            if (shareModel.getType() == 0) {
                ShareHelper.loadShareImage(WeiboShareActivity.this, shareModel, new ShareHelper.ImageCallback() {
                    @Override
                    public void onImageLoaded(Bitmap bitmap) {
                        // The loaded bitmap goes through BitmapUtil.compress with 32 before it
                        // becomes the webpage thumbnail.
                        bitmap = BitmapUtil.compress(bitmap, 32);
                        shareWebpage(shareModel.getUrl(), shareModel.getTitle(),
                                shareModel.getDescription(), bitmap);
                    }
                });
            } else {
                // Reassigning the static field makes the compressed bitmap the one that onDestroy
                // later recycles.
                sharedBitmap = BitmapUtil.compress(sharedBitmap, 32);
                shareImage(sharedBitmap);
            }
        }).start();
    }

    /**
     * Both share paths build a WeiboMultiMessage with a single object set and pass false to
     * shareMessage.
     */
    private void shareWebpage(String url, String title, String desc, Bitmap bitmap) {
        WeiboMultiMessage mMultiMessage = new WeiboMultiMessage();
        mMultiMessage.mediaObject = buildWebpageObject(title, desc, bitmap, url);
        shareHandler.shareMessage(mMultiMessage, false);
    }

    private void shareImage(Bitmap bitmap) {
        WeiboMultiMessage m = new WeiboMultiMessage();
        m.imageObject = buildImageObject(bitmap);
        shareHandler.shareMessage(m, false);
    }

    private ImageObject buildImageObject(Bitmap bitmap) {
        ImageObject object = new ImageObject();
        object.setImageObject(bitmap);
        return object;
    }

    private WebpageObject buildWebpageObject(String title, String desc, Bitmap bitmap, String url) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID from the SDK's Utility identifies each webpage object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = desc;

        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = url;
        mediaObject.defaultText = "Webpage 默认文案";
        return mediaObject;
    }


    /**
     * Every outcome posts a sticky ShareEvent, true only on success, and then finishes. Because
     * the event is sticky, a subscriber that registers after the post still receives the result.
     */
    private WbShareCallback shareCallback = new WbShareCallback() {
        @Override
        public void onWbShareSuccess() {
            BusProvider.getInstance().getBus().postSticky(new ShareEvent(true));
            finish();
        }

        @Override
        public void onWbShareCancel() {
            BusProvider.getInstance().getBus().postSticky(new ShareEvent(false));
            finish();
        }

        @Override
        public void onWbShareFail() {

            BusProvider.getInstance().getBus().postSticky(new ShareEvent(false));
            finish();
        }
    };

    /**
     * The body is empty, so this screen takes no action on ShareEvent.
     */
    @Override
    public void onEventMainThread(ShareEvent event) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes the returned intent through the handler to shareCallback.
        shareHandler.doResultIntent(intent, shareCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a bitmap that is not yet recycled gets recycled, and the static field is nulled so
        // the next share starts empty.
        if (sharedBitmap != null && !sharedBitmap.isRecycled()) {
            sharedBitmap.recycle();
            sharedBitmap = null;
        }
    }

    public static Intent createIntent(Context context, ShareContent shareContent) {
        Intent intent = new Intent(context, WeiboShareActivity.class);
        intent.putExtra("extraShareModel", shareContent);
        // 位图不随 Intent 传递，改由静态字段保存
        WeiboShareActivity.sharedBitmap = shareContent.getBitmap();
        // This runs after putExtra on the same object. The activity picks the bitmap up from
        // sharedBitmap instead.
        shareContent.setBitmap(null);
        return intent;
    }
}
