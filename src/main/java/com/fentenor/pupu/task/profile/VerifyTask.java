/*
 * Requests the price list for one VerifyType through getItemList and posts it wrapped in a
 * PriceList once checkSuccess returns.
 */
package com.fentenor.pupu.task.profile;

import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.catalog.PriceListResponse;
import com.fentenor.pupu.data.pkg.PriceList;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class VerifyTask extends BaseTask {

    private final VerifyType type;

    public VerifyTask(VerifyType type) {
        this.type = type;
    }

    @Override
    public void execute() {

        PupuApiService apiService = ServiceFacade.getInstance().getApiService();

        // The constant's name is the value sent, so premium sends "premium" and renaming a
        // constant changes the request.
        PriceListResponse response = apiService.getItemList(type.name());
        response.checkSuccess();

        ServiceFacade.eventBus().post(new PriceList(response.getPriceList()));
    }

    public enum VerifyType {
        passport,
        premium,
        hyperlink,
        invitation
    }
}
