/*
 * Sends the package id to the API service's deletePg call and, after the success check, posts a
 * PackageKey that pairs the same id with the message carried by the response.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageKey;
import com.fentenor.pupu.response.base.BaseResponse;

public class PackageDetailTask extends BaseTask {

    public long packageId;

    public PackageDetailTask(long packageId) {
        this.packageId = packageId;
    }

    @Override
    public void execute() {
        BaseResponse response = ServiceFacade.getInstance().getApiService().deletePg(packageId);
        response.checkSuccess();

        ServiceFacade.eventBus().post(new PackageKey(packageId, response.getMessage()));
    }
}
