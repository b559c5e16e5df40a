/*
 * Calls the API service's quitPg for a package id and, after the success check, posts the
 * BaseResponse itself, so subscribers match on the response type.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;

public class PackageRemoveTask extends BaseTask {

    private final long packageId;

    public PackageRemoveTask(long packageId) {
        this.packageId = packageId;
    }

    @Override
    public void execute() {
        BaseResponse response = ServiceFacade.getInstance().getApiService().quitPg(packageId);
        response.checkSuccess();
        ServiceFacade.eventBus().post(response);
    }
}
