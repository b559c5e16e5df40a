package com.fentenor.pupu.task.publish;

import com.fentenor.pupu.card.response.SingleCardResponse;
import com.fentenor.pupu.event.card.CardHolder;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class LoadPageTask extends BaseTask {

    private long pageId;

    public LoadPageTask(long pageId) {
        this.pageId = pageId;
    }

    @Override
    public void execute() {

        // Called with the page id; only a response that passed checkSuccess is wrapped in a
        // CardHolder and posted.
        SingleCardResponse response =
                ServiceFacade.getInstance().getApiService().getDossierByCardId(pageId);
        response.checkSuccess();

        ServiceFacade.eventBus().post(new CardHolder(response.getCard()));
    }

    public long getPageId() {
        return pageId;
    }
}
