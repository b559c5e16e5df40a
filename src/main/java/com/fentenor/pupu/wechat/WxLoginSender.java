/*
 * Sends WeChat auth requests with the snsapi_userinfo scope. The state string marks whether a
 * request is a login or an account binding.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;

import com.fentenor.pupu.util.ObjectUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

final class WxLoginSender implements LoginSender {
    final IWXAPI api;

    WxLoginSender(IWXAPI api) {
        this.api = api;
    }

    /**
     * The same scope is used for both flows; only state differs between them.
     */
    private SendAuth.Req buildAuthRequest(String state) {
        final SendAuth.Req req = new SendAuth.Req();
        ObjectUtil.also(req, o -> {
            o.scope = "snsapi_userinfo";
            o.state = state;
        });
        return req;
    }

    // The state is passed back with the auth response to tell login from binding
    @Override
    public void login(Context context) {
        // REG marks login. AuthEventHandler later passes this state, with the profile, to the
        // account service.
        api.sendReq(buildAuthRequest("REG"));
    }

    @Override
    public void bindAccount(Context context) {
        // BD marks binding and is passed back in the same way.
        api.sendReq(buildAuthRequest("BD"));
    }
}
