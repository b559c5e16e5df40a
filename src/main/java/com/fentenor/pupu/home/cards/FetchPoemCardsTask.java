/*
 * Loads the text poem cards under a poem id through getPgDirectory. It posts them as a
 * PoemCardsSupplier from PoemCardsSupplierFactory, which turns the TextPoemCard list into the
 * List<BaseCard> that the supplier returns.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.poem.TextPoemCard;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class FetchPoemCardsTask extends BaseTask {

  private final long poemId;

  public FetchPoemCardsTask(long poemId) {
    this.poemId = poemId;
  }

  @Override
  public void execute() {
    PoemCardsResponse response = ServiceFacade.getInstance().getApiService().getPgDirectory(poemId);
    response.checkSuccess();
    // The list is handed over as received; the factory's supplier copies it anew each time get is
    // called.
    ServiceFacade.eventBus().post(PoemCardsSupplierFactory.forPoemCards(response.mCards));
  }

  public interface PoemCardsSupplier {
    List<BaseCard> get();
  }

  public static class PoemCardsResponse extends BaseResponse {

    @SerializedName("cards")
    private List<TextPoemCard> mCards;
  }
}
