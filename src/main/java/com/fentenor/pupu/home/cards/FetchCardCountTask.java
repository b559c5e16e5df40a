/*
 * Fetches a card count and posts it on the event bus as a CountSupplier built by
 * CountSupplierFactory.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchCardCountTask extends BaseTask {

  @Override
  public void execute() {
    CardCountResponse response = ServiceFacade.getInstance().getApiService().getCardCount();
    response.checkSuccess();
    // The task can read the private mCount because CardCountResponse is nested in it; a missing
    // count field leaves the value at 0.
    ServiceFacade.eventBus().post(CountSupplierFactory.forCount(response.mCount));
  }

  public interface CountSupplier {

    int getCount();
  }

  public static class CardCountResponse extends BaseResponse {

    @SerializedName("count")
    private int mCount;
  }
}
