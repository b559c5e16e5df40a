/*
 * Deletes a conversation from the local store, sends deleteMessages for it to the server, and
 * posts an Unused event carrying the id.
 */
package com.fentenor.pupu.controller.message;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.coverage.Unused;
import com.fentenor.pupu.model.PUDataHelper;

public class ConversationRemoveJob extends BaseTask {

  long conversationId;

  public ConversationRemoveJob(long conversationId) {
    this.conversationId = conversationId;
  }

  @Override public void execute() {
    PUDataHelper.deleteConversationBySid(conversationId);
    // Local removal comes first, so the conversation is gone from the store before the server is
    // contacted.
    ServiceFacade.getInstance().getApiService().deleteMessages(conversationId);

    ServiceFacade.eventBus().post(new Unused(conversationId));
  }
}
