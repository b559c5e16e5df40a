/*
 * Requests a package's price list by id from the API service and, after the response's success
 * check, posts the list wrapped in a new PriceList event for subscribers on the event bus.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PriceList;
import com.fentenor.pupu.response.catalog.PriceListResponse;

public class PackageCommentTask extends BaseTask {

    private long packageId;

    public PackageCommentTask(long packageId) {
        this.packageId = packageId;
    }

    @Override
    public void execute() {
        PriceListResponse response = ServiceFacade.getInstance().getApiService().getItemById(packageId);
        response.checkSuccess();
        ServiceFacade.eventBus().post(new PriceList(response.getPriceList()));
    }
}
