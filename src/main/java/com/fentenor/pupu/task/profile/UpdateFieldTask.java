/*
 * Sends a key, type and value through notifyItemOrder and posts the response on the event bus once
 * checkSuccess returns. The task checks none of its inputs, so a null key or value reaches the API
 * call as given.
 */
package com.fentenor.pupu.task.profile;

import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class UpdateFieldTask extends BaseTask {

    private String key;

    private int type;

    private String value;

    public UpdateFieldTask(String key, int type, String value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    @Override
    public void execute() {

        PupuApiService apiService = ServiceFacade.getInstance().getApiService();
        BaseResponse response = apiService.notifyItemOrder(key, type, value);

        response.checkSuccess();

        ServiceFacade.eventBus().post(response);
    }

}
