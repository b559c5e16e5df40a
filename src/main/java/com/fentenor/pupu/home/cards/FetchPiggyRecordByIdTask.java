/*
 * Sends the record id through sendPiggyStars and, once the call succeeds, posts the returned Piggy
 * record wrapped in a PiggyHolder.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.PiggyHolder;
import com.fentenor.pupu.model.Piggy;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchPiggyRecordByIdTask extends BaseTask {

  private final int recordId;

  public FetchPiggyRecordByIdTask(int recordId) {
    this.recordId = recordId;
  }

  @Override
  public void execute() {

    PiggyRecordByIdResponse response =
        ServiceFacade.getInstance().getApiService().sendPiggyStars(recordId);
    response.checkSuccess();

    ServiceFacade.eventBus().post(new PiggyHolder(response.record));
  }

  /**
   * The record field comes from the response's record key; if the key is missing it stays null,
   * and null is then passed to PiggyHolder.
   */
  public class PiggyRecordByIdResponse extends BaseResponse {

    @SerializedName("record")
    private Piggy record;
  }
}
