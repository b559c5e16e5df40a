/*
 * Requests the service gift through the API and calls checkSuccess. It then posts the response
 * object itself to the event bus, typed there only as BaseResponse. PremiumResponse adds no
 * fields.
 */
package com.fentenor.pupu.m0.social;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;

public class PremiumTask extends BaseTask {

    @Override
    public void execute() {
        //1: API 网络请求
        BaseResponse response = ServiceFacade.getInstance().getApiService().getServiceGift();
        // 2：校验
        response.checkSuccess();
        ServiceFacade.eventBus().post(response);
    }

    public static class PremiumResponse extends BaseResponse {

    }
}
