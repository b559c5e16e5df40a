/*
 * Sends a message's text to a conversation, posts the server's copy of the message, then updates
 * the stored conversation's time and last message. If the conversation is not stored yet, it runs
 * a priority 0 ConversationListFetchJob inline, which fetches and saves without wiping. Exceptions
 * in the local update are printed and swallowed. A response without a message throws a Throwable
 * before anything is posted.
 */
package com.fentenor.pupu.controller.message;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.model.PUDataHelper;
import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.response.conversation.PostMessageResponse;

public class MessageSyncJob extends BaseTask {

  public PUMessage message;

  long conversationId;

  public MessageSyncJob(long conversationId, PUMessage message) {
    this.conversationId = conversationId;
    this.message = message;
  }

  @Override
  public void execute() throws Throwable {
    PostMessageResponse response =
        ServiceFacade.getInstance()
            .getApiService()
            .postMessage(this.conversationId, message.text);

    response.checkSuccess();

    if (response.message == null) {
      throw new Throwable("数据异常");
    }

    ServiceFacade
        .eventBus()
        .post(response.message);

    try {
      response.message.setTargetId(this.conversationId);
      PUConversation currentConversation =
          PUDataHelper.findConversationBySid(this.conversationId);

      if (null != currentConversation) {
        // A server time of 0 falls back to the local message's time.
        if (response.message.time == 0) {
          currentConversation.updatedAt = message.time;
        } else {
          currentConversation.updatedAt = response.message.time;
        }
        currentConversation.lastMessage = response.message.text;
        currentConversation.saveWithExtras();
      } else {
        new ConversationListFetchJob(0, 0).execute();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
