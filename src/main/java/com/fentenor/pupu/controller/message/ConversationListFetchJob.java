/*
 * Refreshes the stored conversation list from the server and then republishes the local copy. The
 * priority picks the mode: 1 skips the request, 2 wipes stored conversations before saving the new
 * page, and any other value saves without wiping. In every case, including a failed request, the
 * finally block posts a ConversationLoader built from the database, with top conversations ahead
 * of normal ones.
 */
package com.fentenor.pupu.controller.message;

import com.activeandroid.ActiveAndroid;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.data.coverage.Count;
import com.fentenor.pupu.event.payload.ConversationLoader;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.model.PUDataHelper;
import com.fentenor.pupu.response.conversation.ConversationListResponse;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFetchJob extends BaseTask implements ResponseHandler {

  /**
   * Stays 0 when the request is skipped or fails before this is set, so the published response
   * then carries hasnext 0.
   */
  private int hasMore;
  private int pageSize;

  public ConversationListFetchJob(int priority, int pageSize) {
    super(priority);
    this.pageSize = pageSize;
  }

  @Override
  public void execute() {
    try {
      if (priority == 1) {
        return;
      }

      ConversationListResponse response =
          ServiceFacade.getInstance().getApiService().getConversations(1, pageSize, 0);
      response.checkSuccess();
      deliver(response.user);
      hasMore = response.hasnext;
      // Sticky, so subscribers that register later still receive the latest unread count.
      ServiceFacade.eventBus().postSticky(new Count(response.unread));

      ActiveAndroid.beginTransaction();
      try {
        if (null != response.conversations) {
          if (priority == 2) {
            PUDataHelper.clearConversations();
          }

          // Saves from the last item back to the first, so the first conversation in the response
          // is written last.
          for (int i = response.conversations.size() - 1; i >= 0; i--) {
            response.conversations.get(i).saveWithExtras();
          }
        }
        ActiveAndroid.setTransactionSuccessful();
      } finally {
        ActiveAndroid.endTransaction();
      }
    } finally {
      // Always publish the locally stored conversations, top ones first.
      ConversationListResponse response = new ConversationListResponse();
      response.hasnext = this.hasMore;
      List<PUConversation> top = PUDataHelper.getTopConversations();
      List<PUConversation> normal = PUDataHelper.getNormalConversations();
      List<PUConversation> total = new ArrayList<PUConversation>();
      total.addAll(top);
      total.addAll(normal);
      response.conversations = total;
      ConversationLoader loader = new ConversationLoader(response);
      // The page value is the number of top conversations; for example, 3 top and 10 normal give a
      // list of 13 with page 3.
      loader.setPage(top.size());
      int priority = this.priority;
      ServiceFacade.eventBus().post(loader);
    }
  }

  @Override
  public void deliver(UserOwner userOwner) {
    CardActionHelper.dispatchAction(this, userOwner);
  }
}
