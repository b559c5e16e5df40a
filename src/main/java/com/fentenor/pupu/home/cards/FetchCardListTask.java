/*
 * Loads the cards of one package for a user. It copies the response's package, paging flag, card
 * list, blackStatus and user into a FeedState, which is posted on the event bus.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.FeedState;
import com.fentenor.pupu.response.packaging.PackageResponse;

public class FetchCardListTask extends BaseTask {

  public long packageId;

  private long userId;

  public FetchCardListTask(long packageId, long userId) {
    this.packageId = packageId;
    this.userId = userId;
  }

  @Override
  public boolean isActive() {
    // A task counts as active only while its inherited priority is 0.
    return priority == 0;
  }

  @Override
  public void execute() {

    FeedState state = new FeedState();
    PackageResponse response =
        ServiceFacade.getInstance().getApiService().getPgCardList(packageId, userId);

    response.checkSuccess();

    state.eventPackage = response.puPackage;
    // Any nonzero hasNext means more pages, so 1 and 2 both give true, while 0 gives false.
    state.hasMore = response.hasNext != 0;
    state.cardList = response.cards;
    state.position = response.blackStatus;
    state.user = response.pgUser;

    ServiceFacade.eventBus().post(state);
  }
}
