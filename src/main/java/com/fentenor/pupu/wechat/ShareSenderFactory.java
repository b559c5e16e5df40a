/*
 * Chooses a ShareSender. fromApi builds and sends real share requests, and fromCallback only runs
 * the callback with the context.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;

import com.fentenor.pupu.util.function.ValueConsumer;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class ShareSenderFactory {

    public static ShareSender fromCallback(ValueConsumer<Context> callback) {
        return new CallbackShareSender(callback);
    }

    public static ShareSender fromApi(IWXAPI api) {
        return new WxApiShareSender(api);
    }
}
