/*
 * Sends rejectPg for one section id and, after checkSuccess returns, posts a new PackageTag event
 * on the bus; the event is built without the section id, so listeners only learn that a refresh
 * happened.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.data.pkg.PackageTag;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class RefreshSectionTask extends BaseTask {

    private long sectionId;

    public RefreshSectionTask(long sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void execute() {
        BaseResponse response = ServiceFacade.getInstance().getApiService().rejectPg(sectionId);
        response.checkSuccess();
        ServiceFacade.eventBus().post(new PackageTag());

    }
}
