/*
 * Loads one card's detail for a card and reward id. It then publishes three things from the
 * response: the unread count as a sticky Count, any daily info queued on ServiceFacade, and the
 * card wrapped in a CardHolder.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.CardHolder;
import com.fentenor.pupu.data.coverage.Count;
import com.fentenor.pupu.response.card.CardDetailResponse;

public class FetchDailyCardTask extends BaseTask {

  private final long cardId;

  private final long rewardId;

  public FetchDailyCardTask(long cardId, long rewardId) {
    this.cardId = cardId;
    this.rewardId = rewardId;
  }

  public long getCardId() {
    return cardId;
  }

  @Override
  public boolean isActive() {
    // Active only while priority is 0, the same check FetchCardListTask uses.
    return priority == 0;
  }

  @Override
  public void execute() {
    CardDetailResponse response =
        ServiceFacade.getInstance().getApiService().getCardDetail(cardId, rewardId);
    response.checkSuccess();

    // postSticky keeps this Count as the latest of its type, so subscribers that register later
    // still receive it.
    ServiceFacade.eventBus().postSticky(new Count(response.unread));

    // Daily info is optional; when the response has none, nothing is queued and the card is still
    // posted.
    if (response.userDailyInfo != null) {
      ServiceFacade.getInstance().enqueueDailyInfo(response.userDailyInfo);
    }

    ServiceFacade.eventBus().post(new CardHolder(response.card));
  }
}
