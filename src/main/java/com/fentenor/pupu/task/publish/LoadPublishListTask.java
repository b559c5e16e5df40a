/*
 * Fetches the dossier structure through getDossierStruct and posts the response itself once
 * checkSuccess returns.
 */
package com.fentenor.pupu.task.publish;

import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class LoadPublishListTask extends BaseTask {

    @Override
    public void execute() {
        BaseResponse response = ServiceFacade.getInstance().getApiService().getDossierStruct();
        response.checkSuccess();

        ServiceFacade.eventBus().post(response);
    }
}
