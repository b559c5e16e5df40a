/*
 * Submits one dossier question through subscribeDossier. Once checkSuccess returns, it posts a
 * DetailName built from the server's message, so the message text is the only result listeners
 * see.
 */
package com.fentenor.pupu.task.publish;

import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.data.detail.DetailName;
import com.fentenor.pupu.model.card.recruit.publish.PublishDossierQuestion;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class PublishQuestionTask extends BaseTask {

    private PublishDossierQuestion question;

    public PublishQuestionTask(PublishDossierQuestion question) {
        this.question = question;
    }

    @Override
    public void execute() {

        PupuApiService apiService = ServiceFacade.getInstance().getApiService();

        BaseResponse response = apiService.subscribeDossier(question);
        response.checkSuccess();

        ServiceFacade.eventBus().post(new DetailName(response.getMessage()));
    }
}
