/*
 * Sends one blackAccount request for an id with a fixed type string, "BLA" or "CAN" depending on
 * the factory method used. After the success check it posts the server message wrapped in a
 * NameHolder.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.text.NameHolder;
import com.fentenor.pupu.response.base.BaseResponse;

public class CardBindJob extends BaseTask {

  private final long id;
  private final String type;

  /**
   * Private, so the type can only be one of the two factory values.
   */
  private CardBindJob(long id, String type) {
    this.id = id;
    this.type = type;
  }

  public static BaseTask createBla(long id) {
    return new CardBindJob(id, "BLA");
  }

  public static BaseTask createCan(long id) {
    return new CardBindJob(id, "CAN");
  }

  @Override
  public void execute() {
    BaseResponse response =
        ServiceFacade.getInstance().getApiService().blackAccount(id, type);

    response.checkSuccess();
    ServiceFacade.eventBus().post(new NameHolder(response.getMessage()));
  }
}
