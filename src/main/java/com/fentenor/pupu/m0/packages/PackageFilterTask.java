/*
 * Fetches the package item list and posts it as a PackageItemList. The includeHidden flag switches
 * the request from getPgItems to getPgItemsV2.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageItemList;
import com.fentenor.pupu.response.packaging.PackageItemsResponse;

public class PackageFilterTask extends BaseTask {

    private boolean includeHidden;

    @Override
    public void execute() {
        PackageItemsResponse response;
        if (includeHidden) {
            response = ServiceFacade.getInstance().getApiService().getPgItemsV2();
        } else {
            response = ServiceFacade.getInstance().getApiService().getPgItems();
        }

        response.checkSuccess();
        ServiceFacade.eventBus().post(new PackageItemList(response.getItems()));
    }

    /**
     * Builder-style setter that returns this, so it can be chained before the task runs; once set,
     * the flag cannot be cleared.
     */
    public PackageFilterTask includeHidden() {
        this.includeHidden = true;
        return this;
    }
}
