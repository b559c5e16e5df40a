/*
 * Loads the recruit detail of one card by id and calls checkSuccess. It then posts the card
 * wrapped by CardFunctions.wrapCard, so subscribers receive a CardUpdatedEvent. The class also
 * declares that event interface and a response type with a card field.
 */
package com.fentenor.pupu.m0.social;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.card.response.SingleCardResponse;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.base.BaseResponse;

public class RecruitEvents extends BaseTask {

    private long cardId;

    public RecruitEvents(long cardId) {
        this.cardId = cardId;
    }

    @Override
    public void execute() {
        //1: API 网络请求
        SingleCardResponse response = ServiceFacade.getInstance().getApiService().getRecruitCardDetail(cardId);
        // 2：校验
        response.checkSuccess();
        ServiceFacade.eventBus().post(CardFunctions.wrapCard(response.getCard()));
    }

    public interface CardUpdatedEvent {
        BaseCard get();
    }
    public static class CardResponse extends BaseResponse {

        @SerializedName("card")
        private BaseCard card;
    }


}
