/*
 * Fetches the current Piggy record with getPiggyRecord and posts it in a PiggyHolder, the same
 * event type FetchPiggyRecordByIdTask posts, so one subscriber receives the results of both.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.PiggyHolder;
import com.fentenor.pupu.model.Piggy;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchPiggyRecordTask extends BaseTask {

  @Override
  public void execute() {

    PiggyRecordResponse response = ServiceFacade.getInstance().getApiService().getPiggyRecord();
    response.checkSuccess();
    // The holder is posted only after checkSuccess returns normally.
    ServiceFacade.eventBus().post(new PiggyHolder(response.record));
  }

  public class PiggyRecordResponse extends BaseResponse {

    @SerializedName("record")
    private Piggy record;
  }
}
