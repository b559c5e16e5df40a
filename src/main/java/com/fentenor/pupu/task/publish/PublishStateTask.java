/*
 * Sends a Publish either as an edit through editRecruit or as a publish through publishRecruit,
 * chosen by the draft flag, then posts a DetailMarker once checkSuccess returns.
 */
package com.fentenor.pupu.task.publish;

import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.data.detail.DetailMarker;
import com.fentenor.pupu.model.card.recruit.publish.Publish;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class PublishStateTask extends BaseTask {

    private Publish publish;
    /**
     * Defaults to false, so a task built without asDraft goes through publishRecruit.
     */
    private boolean draft;

    public PublishStateTask(Publish publish) {
        this.publish = publish;
    }

    @Override
    public void execute() {
        BaseResponse response = draft ?
                ServiceFacade.getInstance().getApiService().editRecruit(this.publish) :
                ServiceFacade.getInstance().getApiService().publishRecruit(this.publish);
        response.checkSuccess();

        ServiceFacade.eventBus().post(new DetailMarker());
    }

    /**
     * Both setters return this, so they chain after the constructor; whichever is called last
     * decides the call that execute makes.
     */
    public PublishStateTask asPublished() {
        this.draft = false;
        return this;
    }

    public PublishStateTask asDraft() {
        this.draft = true;
        return this;
    }

}
