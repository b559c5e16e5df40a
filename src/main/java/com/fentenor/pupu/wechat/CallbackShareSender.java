/*
 * ShareSender that ignores every share argument except the context and hands only the context to
 * the callback. The bitmap and thumbnail are neither sent nor recycled here. WxApiManager uses it
 * to show a not-installed dialog instead of sharing.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.fentenor.pupu.util.function.ValueConsumer;

final class CallbackShareSender implements ShareSender {
    final ValueConsumer callback;

    CallbackShareSender(ValueConsumer callback) {
        this.callback = callback;
    }

    @Override
    public void shareImage(Context context, Bitmap bitmap, int scene) {
        callback.accept(context);
    }

    @Override
    public void shareWebpage(Context context, String url, String title,
                             String description, Bitmap thumb, int scene) {
        callback.accept(context);
    }
}
