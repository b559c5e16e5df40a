/*
 * Sends the account and type to the API service's updateBirthdayPreference call, then passes the
 * returned user to CardActionHelper and also, wrapped as a UserSupplier, to the event bus.
 * Delivery to the helper happens before the event is posted.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class CodeVerifyLogin extends BaseTask implements ResponseHandler {

  private final String account;
  private final int type;

  public CodeVerifyLogin(String account, int type) {
    this.account = account;
    this.type = type;
  }

  @Override
  public void execute() {
    CodeVerifyResponse response =
        ServiceFacade
            .getInstance()
            .getApiService()
            .updateBirthdayPreference(account, type);

    response.checkSuccess();
    deliver(response.mUserOwner);

    // The factory captures the user object now, so later subscribers see this response's user, or
    // null if the field was absent.
    ServiceFacade.eventBus().post(CodeVerifyUserSupplierFactory.of(response.mUserOwner));
  }

  @Override public void deliver(UserOwner userOwner) {
    CardActionHelper.dispatchAction(this, userOwner);
  }

  public static class CodeVerifyResponse extends BaseResponse {

    @SerializedName("user") private UserOwner mUserOwner;

  }

  public interface UserSupplier {
    UserOwner getUser();
  }

}
