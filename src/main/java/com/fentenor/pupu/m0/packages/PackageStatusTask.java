/*
 * Fetches a package introduction for the given status value from the API service and, after the
 * success check, posts the introduction wrapped in a new PackageIntroHolder event.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageIntroHolder;
import com.fentenor.pupu.response.packaging.PackageIntroductionResponse;

public class PackageStatusTask extends BaseTask {
    private int status;

    public PackageStatusTask(int status) {
        this.status = status;
    }

    @Override
    public void execute() {
        PackageIntroductionResponse response = ServiceFacade.getInstance().getApiService().getPgIntroduction(status);
        response.checkSuccess();

        ServiceFacade.eventBus().post(new PackageIntroHolder(
                response.getIntroduction()));
    }
}
