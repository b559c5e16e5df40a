/*
 * Loads messages for a conversation, first from the local store and then from the server, posting
 * a ConversationMessagesResponse for each source. The priority sets which steps run: 0 skips the
 * cached post, 1 posts only the cached messages, and any other value posts both. After a server
 * load, the conversation's unread count is reset and the server unread total is posted as a sticky
 * Count.
 */
package com.fentenor.pupu.controller.message;

import com.activeandroid.ActiveAndroid;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.coverage.Count;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.model.PUDataHelper;
import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.response.conversation.ConversationMessagesResponse;

import java.util.ArrayList;

public class ConversationMessagesLoadJob extends BaseTask {

  public long conversationId;
  public long messageId;
  public PageDirection direction;

  public ConversationMessagesLoadJob(int priority, long conversationId, long messageId,
      PageDirection initial) {
    super(priority);

    this.conversationId = conversationId;
    this.messageId = messageId;
    this.direction = initial;
  }

  @Override
  public void execute() {
    // Publish the locally cached messages before asking the server.
    if (priority != 0) {
      ConversationMessagesResponse cached = new ConversationMessagesResponse();
      cached.to = conversationId;
      cached.messages =
          PUDataHelper.getMessagesByTargetId(conversationId);
      // A missing cache is posted as an empty list, so subscribers always receive a non-null list.
      if (cached.messages == null) {
        cached.messages = new ArrayList<PUMessage>();
      }

      ServiceFacade
          .eventBus()
          .post(cached);
    }

    if (priority == 1) return;

    ConversationMessagesResponse response =
        ServiceFacade.getInstance().getApiService()
            .getMessages(conversationId, messageId, direction.value);

    response.checkSuccess();
    // The store is changed only when the message list is non-null. Within one transaction, the
    // stored messages are deleted and each received message is given this conversation as its
    // target.
    if (null != response.messages) {
      ActiveAndroid.beginTransaction();
      try {
        PUDataHelper.deleteMessagesByTargetId(conversationId);
        for (PUMessage message : response.messages) {
          message.setTargetId(conversationId);
        }
        ActiveAndroid.setTransactionSuccessful();
      } finally {
        ActiveAndroid.endTransaction();
      }
    }

    PUConversation pu = PUDataHelper.findConversationBySid(conversationId);

    if (null != pu) {
      pu.unreadMessages = 0;
      pu.saveWithExtras();
    }

    response.to = conversationId;
    // Tells subscribers where the page belongs: OLDER with messageId 57 gives 57, while FIRST_PAGE
    // or NEWER gives 0.
    response.olderThan = direction == PageDirection.OLDER ? messageId : 0;
    ServiceFacade
        .eventBus()
        .post(response);
    ServiceFacade.eventBus().postSticky(new Count(response.unread));
  }

  /**
   * The int value of each constant is the direction code passed to getMessages.
   */
  public enum PageDirection {

    FIRST_PAGE(0),
    NEWER(1),
    OLDER(2);
    int value;

    PageDirection(int i) {
      this.value = i;
    }
  }

}
