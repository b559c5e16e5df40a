/*
 * Entry points to WeChat: routing callback intents, and getting the login, share and payment
 * senders.
 */
package com.fentenor.pupu.wechat;

import android.content.Intent;

public interface WxApiFacade {

    void handleIntent(Intent intent);

    LoginSender getLoginSender();

    ShareSender getShareSender();

    ReqSender getReqSender();
}
