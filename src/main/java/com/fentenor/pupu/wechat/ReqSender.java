/*
 * Sends a payment request built from a PayInfo, with the context available to implementations that
 * need it.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;

import com.fentenor.pupu.response.catalog.PaymentResponse;

public interface ReqSender {

    void send(Context context, PaymentResponse.PayInfo payInfo);
}
