/*
 * Sends the sids of an ordered package list to sortPgs as one comma-separated string, then posts
 * the response message wrapped in a SearchQuery.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.SearchQuery;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class PackageNamesTask extends BaseTask {

    private List<? extends PUPackage> packages;

    public PackageNamesTask(List<? extends PUPackage> packages) {
        this.packages = packages;
    }

    @Override
    public void execute() {
        // A null or empty list is rejected up front, since the trailing-comma trim below needs at
        // least one entry.
        if (packages == null || packages.size() == 0) {
            throw new NullPointerException("ids not is null or size is 0");
        }
        StringBuilder sidBuilder = new StringBuilder();
        for (PUPackage pup : packages) {
            sidBuilder.append(pup.sid).append(",");
        }

        // Drops the trailing comma: sids 4 and 9 build "4,9," and become "4,9".
        sidBuilder.setLength(sidBuilder.length() - 1);

        BaseResponse response = ServiceFacade.getInstance().getApiService().sortPgs(sidBuilder.toString());
        response.checkSuccess();

        ServiceFacade.eventBus().post(new SearchQuery(response.getMessage()));
    }
}
