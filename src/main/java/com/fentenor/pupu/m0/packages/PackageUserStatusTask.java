/*
 * Loads a package's listing by id and, after the success check, posts a PackageListPage built from
 * three response fields: the package, the user and the black status value.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageListPage;
import com.fentenor.pupu.response.packaging.PackageListResponse;

public class PackageUserStatusTask extends BaseTask {

    private final long packageId;

    public PackageUserStatusTask(long pkgId) {
        this.packageId = pkgId;
    }

    @Override
    public void execute() {

        PackageListResponse response = ServiceFacade.getInstance().getApiService().getPgListById(packageId);
        response.checkSuccess();

        ServiceFacade.eventBus().post(new PackageListPage(response.pg, response.user, response.blackStatus));
    }
}
