/*
 * Clears one conversation's messages, first in the local store and then on the server. A
 * ConversationClearedEvent is posted once the server call passes its success check.
 */
package com.fentenor.pupu.controller.message;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUDataHelper;

public class ConversationClearJob extends BaseTask {

  private final long conversationId;

  public ConversationClearJob(long id) {
    this.conversationId = id;
  }

  @Override
  public void execute() {
    // Local deletion runs before the request, so stored messages are gone even if the server step
    // fails.
    PUDataHelper.deleteMessagesByTargetId(conversationId);
    ServiceFacade.getInstance().getApiService().cleanMessages(conversationId).checkSuccess();
    ServiceFacade.eventBus().post(new ConversationClearedEvent(conversationId));
  }

  public static class ConversationClearedEvent {

    /**
     * The event keeps no fields, so subscribers learn only that a clear finished.
     */
    private ConversationClearedEvent(long conversationId) {

    }
  }
}
