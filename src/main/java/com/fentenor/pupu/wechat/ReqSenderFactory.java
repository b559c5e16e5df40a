/*
 * Builds ReqSenders as lambdas. fromApi converts the PayInfo into a WeChat pay request through
 * PaymentResponse.createPayReq and sends it. fromCallback ignores the PayInfo and only hands the
 * context to the callback.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;

import com.fentenor.pupu.response.catalog.PaymentResponse;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class ReqSenderFactory {

    public static ReqSender fromCallback(ValueConsumer<Context> callback) {
        return (context, payInfo) -> callback.accept(context);
    }

    public static ReqSender fromApi(IWXAPI api) {
        return (context, payInfo) -> api.sendReq(PaymentResponse.createPayReq(payInfo));
    }
}
