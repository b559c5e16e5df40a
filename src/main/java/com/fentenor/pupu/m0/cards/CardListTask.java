/*
 * Fetches a page of event cards from the API service and publishes the result on the event bus.
 * The response's success check runs first. When the type is "all", execute posts an EventCardList
 * built from the response's package and card list. For any other type it posts the response
 * wrapped as a CardSource.
 */
package com.fentenor.pupu.m0.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.EventCardList;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class CardListTask extends BaseTask {
    private final String type;
    private final long pageId;

    private CardListTask(String type, long pageId) {
        this.type = type;
        this.pageId = pageId;
    }

    /**
     * 创建获取全部卡片的任务
     */
    public static CardListTask ofUser(long pg) {
        // The constructor is private and this is the only factory, so every instance uses type
        // "all" and takes the EventCardList branch in execute.
        return new CardListTask("all", pg);
    }

    public interface CardSource {
        List<BaseCard> getCards();
    }

    @Override
    public void execute() {
        CardListResponse response = ServiceFacade.getInstance().getApiService().getEventList(type, pageId);

        response.checkSuccess();

        if (type.equals("all")) {
            ServiceFacade.eventBus().post(EventCardList.create(response.mEventPg, response.mCardList));
        } else {
            ServiceFacade.eventBus().post(CardListProviders.of(response));
        }
    }

    public static final class CardListResponse extends BaseResponse {

        @SerializedName("cards")
        List<BaseCard> mCardList;

        @SerializedName("event")
        private PUPackage mEventPg;
    }

}
