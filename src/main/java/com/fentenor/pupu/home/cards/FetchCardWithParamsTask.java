/*
 * Calls movePgCard with a card, package and user id and, on success, posts a MessageHolder with
 * the card id, the package id and the server message.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.MessageHolder;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchCardWithParamsTask extends BaseTask {

  private final long cardId;

  private final long packageId;

  private final long userId;

  public FetchCardWithParamsTask(long cardId, long packageId, long userId) {
    this.cardId = cardId;
    this.packageId = packageId;
    this.userId = userId;
  }

  @Override
  public void execute() {
    BaseResponse response =
        ServiceFacade.getInstance().getApiService().movePgCard(cardId, packageId, userId);
    // checkSuccess precedes the post, so if it throws, nothing is posted.
    response.checkSuccess();

    // userId is not carried in the event; listeners get the card id and the message.
    ServiceFacade.eventBus()
        .post(new MessageHolder(cardId, packageId, response.getMessage()));
  }
}
