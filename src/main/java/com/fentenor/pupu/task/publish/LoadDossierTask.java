/*
 * Loads one card's details by dossier id through getRecruitCardDetail and posts the card wrapped
 * in a CardHolder once checkSuccess returns. getDossierId exposes the id the task was built with.
 */
package com.fentenor.pupu.task.publish;

import com.fentenor.pupu.card.response.SingleCardResponse;
import com.fentenor.pupu.event.card.CardHolder;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class LoadDossierTask extends BaseTask {

    private long dossierId;

    public LoadDossierTask(long dossierId) {
        this.dossierId = dossierId;
    }

    @Override
    public void execute() {

        SingleCardResponse response =
                ServiceFacade.getInstance().getApiService().getRecruitCardDetail(dossierId);
        response.checkSuccess();

        ServiceFacade.eventBus().post(new CardHolder(response.getCard()));
    }

    public long getDossierId() {
        return dossierId;
    }
}
