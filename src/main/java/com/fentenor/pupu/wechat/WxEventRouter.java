/*
 * Dispatches each WeChat response by its command type to a newly created handler. Auth responses
 * go to AuthEventHandler, message sharing to ShareResultHandler and payment to PayEventHandler.
 * Any other type is logged, and requests are only logged.
 */
package com.fentenor.pupu.wechat;

import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WxEventRouter implements WxEventHandler {

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // A new AuthEventHandler is built for every auth response, which also rebuilds its
                // Retrofit client and rereads the base URL setting.
                new AuthEventHandler().onResp(baseResp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                new ShareResultHandler().onResp(baseResp);
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                new PayEventHandler().onResp(baseResp);
                break;
            default:
                // Unknown types are logged and get no handler.
                Log.e("WechatEventHandler", "onResp: unknown type = " + baseResp.getType());
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        WxEventLogger.logRequest(this, baseReq);
    }
}
