/*
 * Marks a batch of cards as selected or deselected in one updateCardStatusByBatch call, then posts
 * an empty CardSelectionResult so listeners know the batch finished. The private constructor
 * leaves the two static factories as the only way in. They choose the type code, 1 for selection
 * and 0 for deselection, and wrap it with the ids in a CardSelectionRequest.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

import java.util.Collection;

public class CardSelectionTask extends BaseTask {

  private final CardSelectionTask.CardSelectionRequest request;

  private CardSelectionTask(CardSelectionRequest request) {
    this.request = request;
  }

  /**
   * Gson names the fields type and card_ids; the id collection is stored by reference as the
   * caller passed it.
   */
  private static class CardSelectionRequest {
    @SerializedName("type")
    private final int type;
    @SerializedName("card_ids")
    private final Collection<Long> cardIds;

    private CardSelectionRequest(int type, Collection<Long> cardIds) {
      this.type = type;
      this.cardIds = cardIds;
    }
  }

  public static CardSelectionTask forDeselection(Collection<Long> cardIds) {
    return new CardSelectionTask(new CardSelectionRequest(0, cardIds));
  }

  public static CardSelectionTask forSelection(Collection<Long> cardIds) {
    return new CardSelectionTask(new CardSelectionRequest(1, cardIds));
  }

  @Override
  public void execute() {
    // The result below is posted only if checkSuccess returns normally.
    ServiceFacade.getInstance().getApiService().updateCardStatusByBatch(request).checkSuccess();

    // The result carries no data, so subscribers react to its type alone.
    ServiceFacade.eventBus().post(new CardSelectionTask.CardSelectionResult() {
    });
  }

  public interface CardSelectionResult {
  }
}
