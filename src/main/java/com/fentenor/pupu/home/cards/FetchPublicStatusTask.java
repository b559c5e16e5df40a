/*
 * Sets a card's visibility through updateCardStatus and posts the status the server returns,
 * paired with the requested card id, as a PublicStatusSupplier.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchPublicStatusTask extends BaseTask {

  private final long cardId;

  private final int visibility;

  public FetchPublicStatusTask(long id, int visibility) {
    cardId = id;
    this.visibility = visibility;
  }

  @Override
  public void execute() {
    PublicStatusResponse response =
        ServiceFacade.getInstance().getApiService().updateCardStatus(cardId, visibility);
    response.checkSuccess();
    // The status is sent on with the requested card's id, so only a screen showing that card takes it.
    ServiceFacade.eventBus()
        .post(PublicStatusFactory.forStatus(cardId, response.mPublicStatus));
  }

  public interface PublicStatusSupplier {

    int getStatus();

    long getCardId();
  }

  public static final class PublicStatusResponse extends BaseResponse {
    @SerializedName("card_id")
    private long mCardId;

    /**
     * This public_status value is forwarded to subscribers; a missing key yields 0.
     */
    @SerializedName("public_status")
    private int mPublicStatus;
  }
}
