/*
 * Sends a star value for an id and type through sendCardStar. It then publishes the unread count
 * as a sticky Count and the whole response as a normal event.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.coverage.Count;
import com.fentenor.pupu.response.card.UnreadResponse;

public class UpdateUnreadTask extends BaseTask {

  private final long pid;

  private final String type;

  private final int value;

  public UpdateUnreadTask(long pid, String type, int value) {
    this.pid = pid;
    this.type = type;
    this.value = value;
  }

  @Override
  public void execute() {
    UnreadResponse response =
        ServiceFacade.getInstance().getApiService().sendCardStar(pid, type, value);
    response.checkSuccess();

    // The sticky Count goes first, so a subscriber handling the response can already find the
    // updated count stored as sticky; it replaces any Count posted earlier by FetchDailyCardTask.
    ServiceFacade.eventBus().postSticky(new Count(response.unread));
    ServiceFacade.eventBus().post(response);
  }
}
