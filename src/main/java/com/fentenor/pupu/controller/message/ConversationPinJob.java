/*
 * Pins or unpins a conversation on the server according to the pinned flag. Once the success check
 * passes, it posts a FlagSupplier carrying that flag.
 */
package com.fentenor.pupu.controller.message;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class ConversationPinJob extends BaseTask {

  private final long conversationId;

  private final boolean pinned;

  public ConversationPinJob(long conversationId, boolean pinned) {
    this.conversationId = conversationId;
    this.pinned = pinned;
  }

  @Override public void execute() {

    (pinned
        ? ServiceFacade.getInstance().getApiService().topConversation(conversationId)
        : ServiceFacade.getInstance().getApiService().cancelConversationTop(conversationId))
        .checkSuccess();
    // Reports the requested state, not one read back from the server.
    ServiceFacade.eventBus().post(FlagSupplierFactory.of(pinned));
  }

  public interface FlagSupplier {

    boolean isPinned();
  }
}
