/*
 * Reports a card with the "DEL" action through reportCard, then posts a TimedIdHolder with the
 * card id and the server message.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.TimedIdHolder;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchSingleCardTask extends BaseTask {

  public long cardId;

  public FetchSingleCardTask(long cardId) {
    this.cardId = cardId;
  }

  @Override
  public void execute() {

    // Same reportCard call and action code as CardActionJob.createDeleteJob, but this task posts a
    // TimedIdHolder afterwards, while that job posts nothing for deletes.
    BaseResponse response = ServiceFacade.getInstance().getApiService().reportCard(cardId, "DEL");

    response.checkSuccess();

    ServiceFacade.eventBus().post(new TimedIdHolder(cardId, response.getMessage()));
  }
}
