package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

/**
 * Removes a card. Nothing is sent on the event bus after a success; a refusal fails the task.
 */
public class RemoveCardTask extends BaseTask {

  private long cardId;

  public RemoveCardTask(long cardId) {
    this.cardId = cardId;
  }

  @Override
  public void execute() {
    ServiceFacade.getInstance().getApiService().destroyCard(cardId).checkSuccess();
  }
}
