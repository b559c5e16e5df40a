/*
 * Turns a WeChat payment response into a PayResult posted with postSticky on the app's event bus.
 * isSuccess is true only for errCode 0.
 */
package com.fentenor.pupu.wechat;

import com.fentenor.pupu.api.ServiceFacade;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayEventHandler implements WxEventHandler {
    @Override
    public void onResp(BaseResp baseResp) {
        ServiceFacade.eventBus().postSticky(new PayResult(baseResp.errCode));
    }

    @Override
    public void onReq(BaseReq baseReq) {
        WxEventLogger.logRequest(this, baseReq);
    }

    /**
     * The private constructor means only PayEventHandler can create a PayResult, so errCode always
     * comes from a WeChat payment response.
     */
    public static class PayResult {
        private final int errCode;

        public boolean isSuccess() {
            return errCode == 0;
        }

        private PayResult(int errCode) {
            this.errCode = errCode;
        }
    }
}
