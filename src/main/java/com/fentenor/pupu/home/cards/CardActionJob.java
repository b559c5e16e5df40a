/*
 * Sends a delete or complete report for one card to the API and, for completions, posts the
 * server's message on the event bus. The two factories fix the action to "DEL" or "COMP" and hand
 * both values to CardActionJobImpl, which holds them for execute to read through the abstract
 * getters.
 */
package com.fentenor.pupu.home.cards;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.util.ObjectUtil;

@AutoValue
public abstract class CardActionJob extends BaseTask {

  public static BaseTask createDeleteJob(long sid) {
    return new CardActionJobImpl(sid, "DEL");
  }

  public static BaseTask createCompleteJob(long sid) {
    return new CardActionJobImpl(sid, "COMP");
  }

  abstract long getCardId();

  abstract String getAction();

  @Override
  public void execute() {

    BaseResponse response =
        ServiceFacade.getInstance()
            .getApiService()
            .reportCard(getCardId(), getAction());

    // checkSuccess runs before anything is posted, so if it throws, no result reaches the bus.
    response.checkSuccess();

    if (getAction().equals("COMP")) {
      // The method reference becomes ActionResultSource.getActionText and reads
      // response.getMessage() each time it is called, rather than copying the message now.
      ObjectUtil.also(
          (ActionResultSource) response::getMessage,
          ServiceFacade.eventBus()::post);
    }
  }

  public interface ActionResultSource {

    String getActionText();
  }
}
