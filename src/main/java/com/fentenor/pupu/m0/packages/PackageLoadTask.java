/*
 * Calls the API service's acceptPg for a package id and, after the success check, posts the
 * BaseResponse itself as the event.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;

public class PackageLoadTask extends BaseTask {
    private final long packageId;


    public PackageLoadTask(long packageId) {
        this.packageId = packageId;
    }

    @Override
    public void execute() {
        BaseResponse response = ServiceFacade.getInstance().getApiService().acceptPg(packageId);
        response.checkSuccess();

        ServiceFacade.eventBus().post(response);
    }
}
