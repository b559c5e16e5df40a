/*
 * Sends one moveCardsByBatch request for a set of card ids, then posts a FailingCardsResult. The
 * result tells whether the server listed any failing card ids and carries its message. The
 * constructor packs the start id, end id and card ids into a FailingCardsRequest, whose fields
 * Gson names from_pg_id, pg_id and card_ids.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.Collection;
import java.util.List;

public class FetchFailingCardsTask extends BaseTask {

  private final FetchFailingCardsTask.FailingCardsRequest request;

  public FetchFailingCardsTask(long startId, long endId, Collection<Long> crossoverIds) {
    // startId becomes from_pg_id and endId becomes pg_id; the crossover ids are stored as given.
    request = new FetchFailingCardsTask.FailingCardsRequest(startId, endId, crossoverIds);
  }

  @Override
  public void execute() {
    FetchFailingCardsTask.FailingCardsResponse response =
        ServiceFacade.getInstance().getApiService().moveCardsByBatch(request);
    response.checkSuccess();

    ServiceFacade.eventBus()
        .post(
            new FetchFailingCardsTask.FailingCardsResult() {
              @Override
              public boolean hasFailingCards() {
                return !response.mFilingCardIds.isEmpty();
              }

              @Override
              public String getMessage() {
                return response.getMessage();
              }
            });
  }

  /**
   * The three constructor arguments go to from_pg_id, pg_id and card_ids, in that order.
   */
  private class FailingCardsRequest {
    @SerializedName("from_pg_id")
    private final long fromPgId;
    @SerializedName("pg_id")
    private final long pgId;
    @SerializedName("card_ids")
    private final Collection<Long> cardIds;

    private FailingCardsRequest(long owner, long needles, Collection<Long> haystack) {
      fromPgId = owner;
      pgId = needles;
      cardIds = haystack;
    }
  }

  public interface FailingCardsResult {

    boolean hasFailingCards();

    String getMessage();
  }

  /**
   * Filled from failing_card_ids and read only through hasFailingCards of the posted result.
   */
  public static class FailingCardsResponse extends BaseResponse {
    @SerializedName("failing_card_ids")
    private List<Long> mFilingCardIds;
  }
}
