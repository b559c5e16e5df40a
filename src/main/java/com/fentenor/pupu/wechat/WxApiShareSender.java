/*
 * Builds WeChat share requests and sends them through IWXAPI. Each request wraps a media object in
 * a WXMediaMessage: either an image, or a webpage with title, description and thumbnail. That
 * message then goes into a SendMessageToWX.Req along with the given scene and a transaction id
 * made of a type prefix and the current time in milliseconds.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.fentenor.pupu.util.ObjectUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class WxApiShareSender implements ShareSender {
    final IWXAPI api;

    WxApiShareSender(IWXAPI api) {
        this.api = api;
    }

    /**
     * Encodes the bitmap as PNG and then recycles it, so the caller must not use the thumbnail
     * after shareWebpage. The quality value 100 is ignored for PNG, which is lossless. The only
     * checked IOException possible comes from closing the stream, and it is rethrown unchecked.
     */
    private byte[] toPngBytes(Bitmap bitmap) {
        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            bitmap.recycle();
            return os.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void shareImage(Context context, Bitmap bitmap, int scene) {
        final WXMediaMessage msg = new WXMediaMessage();
        // The image bitmap is wrapped as it is and, unlike the webpage thumbnail, is not recycled
        // here.
        ObjectUtil.also(msg, o -> o.mediaObject = new WXImageObject(bitmap));

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        ObjectUtil.also(req, o -> {
            // For example, at 123 ms since the epoch the transaction id is image123.
            o.transaction = String.format("image%s", System.currentTimeMillis());
            o.message = msg;
            o.scene = scene;
        });

        api.sendReq(req);
    }

    @Override
    public void shareWebpage(Context context, String webpageUrl,
                             String title,
                             String description, Bitmap thumb, int scene) {
        final WXWebpageObject wxWebpageObject = new WXWebpageObject();
        ObjectUtil.also(wxWebpageObject, o -> o.webpageUrl = webpageUrl);

        final WXMediaMessage msg = new WXMediaMessage();
        ObjectUtil.also(msg, o -> {
            o.mediaObject = wxWebpageObject;
            o.title = title;
            o.description = description;
            // toPngBytes runs while the message is built, so the thumb is recycled before the
            // request is sent.
            o.thumbData = toPngBytes(thumb);
        });

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        ObjectUtil.also(req, o -> {
            // Same id scheme as shareImage with a webpage prefix; at 123 ms the id is webpage123.
            o.transaction = String.format("webpage%s", System.currentTimeMillis());
            o.message = msg;
            o.scene = scene;
        });

        api.sendReq(req);
    }
}
