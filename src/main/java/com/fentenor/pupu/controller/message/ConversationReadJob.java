/*
 * Fetches one conversation's details, saves the returned conversation locally when present, and
 * posts the unread total as a sticky Count. It then asks ServiceFacade to enqueue a message page
 * load with arguments 1 and 0.
 */
package com.fentenor.pupu.controller.message;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.coverage.Count;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.response.conversation.ConversationDetailResponse;

public class ConversationReadJob extends BaseTask {

  private long conversationId;

  public ConversationReadJob(long id) {
    this.conversationId = id;
  }

  @Override public void execute() {
    ConversationDetailResponse response =
        ServiceFacade.getInstance().getApiService().getCommonMessages(conversationId);

    // A null conversation skips the save, but the job still posts the count and enqueues the
    // follow-up.
    PUConversation conversation = response.mConversation;
    if (null != conversation) {
      conversation.saveWithExtras();
    }

    ServiceFacade.eventBus().postSticky(new Count(response.unread));

    ServiceFacade.getInstance().enqueueMessagePage(1, 0);
  }
}
