/*
 * Sends a device token to updateDeviceToken with the other two arguments null. After the success
 * check it posts the whole response on the event bus.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.util.NullableValue;

public class TokenLogin extends BaseTask {

  private final String token;

  public TokenLogin(String token){
    // A null token is sent as an empty string.
    this.token =  NullableValue.of(token).orElse("");
  }

  @Override public void execute() {
    BaseResponse response =
        ServiceFacade
            .getInstance()
            .getApiService()
            .updateDeviceToken(token, null, null);

    response.checkSuccess();
    ServiceFacade.eventBus().post(response);
  }
}
