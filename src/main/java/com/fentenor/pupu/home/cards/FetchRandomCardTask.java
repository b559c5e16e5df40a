package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.api.card.PURandomCardResponse;
import com.fentenor.pupu.m0.errors.CodedException;

/**
 * Asks the server for a random card and posts the reply, tagged with the key of the screen that
 * asked.
 */
public class FetchRandomCardTask extends BaseTask {

  private final String requestKey;

  public FetchRandomCardTask(String requestKey) {
    this.requestKey = requestKey;
  }

  @Override
  public void execute() {
    PURandomCardResponse response = ServiceFacade.getInstance().getApiService().getRandomCard();
    if (response.code != 0) {
      throw CodedException.ofMessage(response.code, response.message);
    }
    response.requestKey = requestKey;
    ServiceFacade.eventBus().post(response);
  }
}
