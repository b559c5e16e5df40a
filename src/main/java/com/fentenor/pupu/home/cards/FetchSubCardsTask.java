/*
 * Calls subscribeCard with a parent id and the "SUB" action. It then posts a SubCardsView over the
 * response that exposes the paging flag and the returned cards.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class FetchSubCardsTask extends BaseTask {

  private final long parentId;

  public FetchSubCardsTask(long parentId) {
    this.parentId = parentId;
  }

  @Override
  public void execute() {
    SubCardsResponse response =
        ServiceFacade.getInstance().getApiService().subscribeCard(parentId, "SUB");
    response.checkSuccess();
    // The view reads the response's fields on each call rather than copying them, so it keeps the
    // response reachable for as long as the event is held.
    ServiceFacade.eventBus()
        .post(
            new SubCardsView() {
              @Override
              public boolean hasNext() {
                // Only a hasnext equal to 1 means another page; 0 or a missing field gives false.
                return response.mHasNext == 1;
              }

              @Override
              public List<BaseCard> getCards() {
                return response.mCardList;
              }
            });
  }

  public interface SubCardsView {

    boolean hasNext();

    List<BaseCard> getCards();
  }

  public static class SubCardsResponse extends BaseResponse {
    @SerializedName("hasnext")
    private int mHasNext;

    /**
     * The cards arrive under the res key, unlike the cards key used by the other responses here.
     */
    @SerializedName("res")
    private List<BaseCard> mCardList;
  }
}
