/*
 * Sends a third-party login type and auth code to the API service's unbindAccount call, delivers
 * the returned user to CardActionHelper and posts a Marker event. The type defaults to "wechat"
 * and can be switched with the chainable useWechat and useWeibo before execute runs.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.event.payload.Marker;
import com.fentenor.pupu.response.base.BaseResponse;

public class ThirdPartyLogin extends BaseTask implements ResponseHandler {

  /**
   * Not final, so the chain methods can change it; execute uses whichever value was set last.
   */
  private String loginType = "wechat";
  private final String authCode;

  public ThirdPartyLogin(String authCode) {
    this.authCode = authCode;
  }

  @Override public void execute() {
    LoginResponse response =
        ServiceFacade
            .getInstance()
            .getApiService()
            .unbindAccount(loginType, authCode);

    response.checkSuccess();

    deliver(response.mUserOwner);

    ServiceFacade.eventBus().post(new Marker());
  }

  public ThirdPartyLogin useWechat() {
    loginType = "wechat";
    return this;
  }

  public ThirdPartyLogin useWeibo() {
    loginType = "weibo";
    return this;
  }

  @Override public void deliver(UserOwner userOwner) {
    CardActionHelper.dispatchAction(this, userOwner);
  }

  public static class LoginResponse extends BaseResponse {

    @SerializedName("user") private UserOwner mUserOwner;

  }

}
