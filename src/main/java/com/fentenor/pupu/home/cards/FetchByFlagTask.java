/*
 * Adds or removes a favourite mark on a card for a user, chosen by the add flag. After a
 * successful call it posts a CardActionResultEvent carrying the flag, both ids and the server
 * message.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.CardActionResultEvent;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchByFlagTask extends BaseTask {

  private boolean add;

  private long cardId;

  private long userId;

  public FetchByFlagTask(boolean add, long cardId, long userId) {
    this.add = add;
    this.cardId = cardId;
    this.userId = userId;
  }

  @Override
  public void execute() {
    // true calls favoritePgCard and false calls cancelPgFavorite; both yield a plain BaseResponse,
    // so the check and the post below are shared.
    BaseResponse response =
        add
            ? ServiceFacade.getInstance().getApiService().favoritePgCard(cardId, userId)
            : ServiceFacade.getInstance().getApiService().cancelPgFavorite(cardId, userId);

    response.checkSuccess();

    ServiceFacade.eventBus()
        .post(new CardActionResultEvent(add, cardId, userId, response.getMessage()));
  }
}
