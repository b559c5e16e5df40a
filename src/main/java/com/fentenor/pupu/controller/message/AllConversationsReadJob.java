/*
 * Fetches common messages with id 0 and, after the success check, posts the response's unread
 * count as a Count event. isActive reports false for this job.
 */
package com.fentenor.pupu.controller.message;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.coverage.Count;
import com.fentenor.pupu.response.conversation.ConversationDetailResponse;

public class AllConversationsReadJob extends BaseTask {
  @Override public void execute() {
    ConversationDetailResponse response =
        ServiceFacade.getInstance().getApiService().getCommonMessages(0);

    response.checkSuccess();
    ServiceFacade.eventBus().post(new Count(response.unread));
  }

  @Override public boolean isActive() {
    return false;
  }
}
