/*
 * Queries checkUnbindAccount for one platform string and, once checkSuccess returns, posts a
 * StatusMessage holding the response's verify status and message. The platform defaults to
 * "wechat" and can be switched by the fluent use methods before execute.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.account.VerifyResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.payload.StatusMessage;

public class ThirdPartyLoginJob extends BaseTask {

    private String platform = "wechat";

    public ThirdPartyLoginJob() {
    }

    @Override
    public void execute() {
        final VerifyResponse verifyResponse = ServiceFacade.getInstance().getApiService()
                .checkUnbindAccount(platform);
        verifyResponse.checkSuccess();
        ServiceFacade.eventBus().post(
                new StatusMessage(verifyResponse.getVerifyStatus(), verifyResponse.getMessage()));
    }

    public ThirdPartyLoginJob useWechat() {
        platform = "wechat";
        return this;
    }

    public ThirdPartyLoginJob useWeibo() {
        platform = "weibo";
        return this;
    }
}
