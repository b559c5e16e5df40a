/*
 * Loads one package by id and, after the success check, posts a PackageInfoSupplier lambda that
 * returns the package parsed from the response.
 */
package com.fentenor.pupu.m0.packages;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.response.base.BaseResponse;

public class PackageInfoTask extends BaseTask {

    public interface PackageInfoSupplier {
        PUPackage getPackage();
    }

    public static class PackageInfoResponse extends BaseResponse {
        @SerializedName("pg")
        private PUPackage mPackage;
    }

    private long packageId;

    public PackageInfoTask(long packageId) {
        this.packageId = packageId;
    }

    @Override
    public void execute() {
        PackageInfoResponse response = ServiceFacade.getInstance().getApiService().getPg(packageId);
        response.checkSuccess();
        // The cast gives the lambda its target type, so subscribers receive a PackageInfoSupplier
        // that reads the captured response each time it is called.
        ServiceFacade.eventBus().post((PackageInfoSupplier) () -> response.mPackage);
    }
}
