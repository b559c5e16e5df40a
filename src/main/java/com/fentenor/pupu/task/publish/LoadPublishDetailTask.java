/*
 * Loads the card list for one publish id through getRecruitCardList and posts the response on the
 * event bus.
 */
package com.fentenor.pupu.task.publish;

import com.fentenor.pupu.card.response.CardListResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class LoadPublishDetailTask extends BaseTask {

    private long publishId;

    public LoadPublishDetailTask(long publishId) {
        this.publishId = publishId;
    }

    @Override
    public void execute() {
        CardListResponse cardListResponse = ServiceFacade.getInstance().getApiService()
                .getRecruitCardList(publishId);

        // No checkSuccess call comes before this post, so subscribers receive the response
        // whatever its status.
        ServiceFacade.eventBus().post(cardListResponse);
    }
}
