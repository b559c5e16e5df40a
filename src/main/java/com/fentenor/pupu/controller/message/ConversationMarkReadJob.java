/*
 * Sets the stored unread count of one conversation to 0 without contacting the server. An unknown
 * id leaves the database untouched. isActive reports false for this job.
 */
package com.fentenor.pupu.controller.message;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.model.PUDataHelper;

public class ConversationMarkReadJob extends BaseTask {

  long conversationId;

  public ConversationMarkReadJob(long id) {
    this.conversationId = id;
  }

  @Override
  public void execute() {
    PUConversation conversation = PUDataHelper.findConversationBySid(conversationId);
    if (null != conversation) {
      conversation.unreadMessages = 0;
      conversation.save();
    }
  }

  @Override
  public boolean isActive() {
    return false;
  }
}
