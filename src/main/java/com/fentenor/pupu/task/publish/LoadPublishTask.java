/*
 * Fetches the recruit structures through getRecruitStructs and posts the response itself once
 * checkSuccess returns.
 */
package com.fentenor.pupu.task.publish;

import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class LoadPublishTask extends BaseTask {

    @Override
    public void execute() {

        BaseResponse response = ServiceFacade.getInstance().getApiService().getRecruitStructs();
        response.checkSuccess();

        ServiceFacade.eventBus().post(response);
    }
}
