/*
 * Reports a WeChat share result by posting a sticky Flag on the event bus. The Flag is enabled
 * when errCode is 0 and disabled for any other code, so subscribers can tell whether the share
 * succeeded. Requests are only logged.
 */
package com.fentenor.pupu.wechat;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.flag.Flag;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class ShareResultHandler implements WxEventHandler {

    @Override
    public void onResp(BaseResp baseResp) {
        ServiceFacade.eventBus().postSticky(baseResp.errCode == 0
                ? Flag.createEnabled() : Flag.createDisabled());
    }

    @Override
    public void onReq(BaseReq baseReq) {
        WxEventLogger.logRequest(this, baseReq);
    }
}
