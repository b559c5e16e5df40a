/*
 * Chooses a LoginSender. fromApi sends real auth requests through the given IWXAPI, and
 * fromCallback only runs the callback with the context.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;

import com.fentenor.pupu.util.function.ValueConsumer;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class LoginSenderFactory {

    public static LoginSender fromCallback(ValueConsumer<Context> callback) {
        return new CallbackLoginSender(callback);
    }

    public static LoginSender fromApi(IWXAPI api) {
        return new WxLoginSender(api);
    }
}
