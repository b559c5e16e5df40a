/*
 * Calls getAccountCommon and, if checkSuccess returns normally, posts the response object itself
 * on the event bus rather than a wrapper.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchUserStateTask extends BaseTask {

  @Override
  public void execute() {
    BaseResponse response = ServiceFacade.getInstance().getApiService().getAccountCommon();
    response.checkSuccess();
    ServiceFacade.eventBus().post(response);
  }
}
