/*
 * Logs an incoming WeChat request at error level, tagged with the handling class's full name.
 */
package com.fentenor.pupu.wechat;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WxEventLogger {

    public static void logRequest(WxEventHandler handler, BaseReq baseReq) {
        Log.e(handler.getClass().getName(), "onReq: " + baseReq);
    }
}
