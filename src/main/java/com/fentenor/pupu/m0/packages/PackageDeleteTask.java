/*
 * Deletes a package by id through the API service and, after the success check, posts a new
 * PackageMarker built with no arguments, so subscribers learn only that the call finished.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageMarker;
import com.fentenor.pupu.response.base.BaseResponse;

public class PackageDeleteTask extends BaseTask {

    private long packageId;

    public PackageDeleteTask(long packageId) {
        this.packageId = packageId;
    }

    @Override
    public void execute() {
        BaseResponse response = ServiceFacade.getInstance().getApiService().deletePg(packageId);
        response.checkSuccess();
        ServiceFacade.eventBus().post(new PackageMarker());
    }

}
