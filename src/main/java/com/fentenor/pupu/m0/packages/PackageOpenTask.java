/*
 * Requests a package from createPgPackage using an int id, checks the response, then posts a
 * PackageRequest and afterwards a sticky PackageResponse. Both events wrap the same returned
 * package object, in that order.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageRequest;
import com.fentenor.pupu.data.pkg.PackageResponse;
import com.fentenor.pupu.response.packaging.PackageDetailResponse;

public class PackageOpenTask extends BaseTask {

    private int packageId;

    public PackageOpenTask(int packageId) {
        this.packageId = packageId;
    }

    @Override
    public void execute() {
        PackageDetailResponse response = ServiceFacade.getInstance().getApiService().createPgPackage(packageId);
        response.checkSuccess();
        PackageRequest pkgRequest = new PackageRequest(response.mPUPackage);
        ServiceFacade.eventBus().post(pkgRequest);
        ServiceFacade.eventBus().postSticky(new PackageResponse(response.mPUPackage));
    }

}
