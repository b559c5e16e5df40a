/*
 * Registers a mobile account through the API service, hands the returned user to CardActionHelper,
 * then posts a UserSupplier on the event bus. The steps run in order inside execute: request,
 * success check, delivery, event.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class AccountRegister extends BaseTask implements ResponseHandler {

  private final String phone;
  private final String code;
  private final String source;

  public AccountRegister(String phone, String code, String source) {
    this.code = code;
    this.phone = phone;
    this.source = source;
  }

  @Override public void execute() {
    // The service receives the arguments in the order phone, source, code, which differs from the
    // constructor order of phone, code, source.
    RegisterResponse response =
        ServiceFacade.getInstance().getApiService().registerMobile(phone, source, code);

    response.checkSuccess();

    deliver(RegisterResponse.extractUser(response));

    // The posted supplier reads the user from the response each time getUser is called, so it
    // returns whatever the response's user field holds, null included.
    ServiceFacade.eventBus().post((UserSupplier) () -> RegisterResponse.extractUser(response));
  }


  @Override public void deliver(UserOwner userOwner) {
    CardActionHelper.dispatchAction(this, userOwner);
  }

  public static class RegisterResponse extends BaseResponse{
    @SerializedName("user") private UserOwner mUserOwnerImp;

    static UserOwner extractUser(RegisterResponse response){
      return response.mUserOwnerImp;
    }
  }

  public interface UserSupplier {
    UserOwner getUser();
  }
}
