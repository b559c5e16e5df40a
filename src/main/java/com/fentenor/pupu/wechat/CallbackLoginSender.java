/*
 * LoginSender used when WeChat is not installed. Both login and bindAccount skip WeChat and only
 * pass the context to the stored callback.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;

import com.fentenor.pupu.util.function.ValueConsumer;

final class CallbackLoginSender implements LoginSender {
    final ValueConsumer callback;

    CallbackLoginSender(ValueConsumer callback) {
        this.callback = callback;
    }

    @Override
    public void login(Context context) {
        callback.accept(context);
    }

    @Override
    public void bindAccount(Context context) {
        callback.accept(context);
    }
}
