/*
 * Binds a mobile number or an email to the account, passes the returned user to CardActionHelper,
 * then posts an empty PaymentMarker. The marker carries no data, so subscribers learn only that
 * the binding finished.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class PaymentJob extends BaseTask implements ResponseHandler {

  private final int kind;
  private final String primary;
  private final String secondary;

  public PaymentJob(int kind, String primary, String secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public void execute() {
    PaymentResponse response;
    // Selects the request: 1 calls bindMobile, and any other value (0, 2 and so on) calls
    // bindEmail.
    if (kind == 1) {
      response =
          ServiceFacade
              .getInstance()
              .getApiService()
              .bindMobile(primary, secondary);
    } else {
      response =
          ServiceFacade
              .getInstance()
              .getApiService()
              .bindEmail(
                  primary, secondary);
    }

    response.checkSuccess();
    // The user is handed to dispatchAction before the marker is posted.
    deliver(response.mUserOwner);

    ServiceFacade.eventBus().post(ResultFactory.create());
  }

  @Override public void deliver(UserOwner userOwner) {
    CardActionHelper.dispatchAction(this, userOwner);
  }

  public static class PaymentResponse extends BaseResponse {

    @SerializedName("user") private UserOwner mUserOwner;

  }

  public interface PaymentMarker {

  }
}
