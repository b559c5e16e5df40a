/*
 * Sends the quitPg request for one section id and, once checkSuccess has returned, posts an empty
 * SectionCallback on the event bus so listeners learn that the call went through.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class ClearSectionTask extends BaseTask {

    private long sectionId;

    public ClearSectionTask(long sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public void execute() {
        BaseResponse response = ServiceFacade.getInstance().getApiService().quitPg(sectionId);
        response.checkSuccess();

        ServiceFacade.eventBus().post(new SectionCallback() {});
    }

    /**
     * Marker type with no methods; the instance posted in execute carries no data, not even the
     * section id.
     */
    public interface SectionCallback {

    }
}
