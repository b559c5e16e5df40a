/*
 * Fetches one page of conversations for a cursor, delivers the embedded user to CardActionHelper,
 * and posts the response wrapped as one of two event types. A cursor of 0 produces a
 * PagedConversationList and any other cursor a ConversationListRefresh. Both expose the same
 * response, list and next-page flag through ConversationListEventKt.
 */
package com.fentenor.pupu.controller.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class ConversationListJob extends BaseTask implements ResponseHandler {

  private final long cursor;

  private ConversationListJob(long cursor) {
    this.cursor = cursor;
  }

  /**
   * Uses cursor 0, which yields the PagedConversationList event.
   */
  public static ConversationListJob createEmpty() {
    return new ConversationListJob(0);
  }

  public static ConversationListJob createFor(long cursor) {
    return new ConversationListJob(cursor);
  }

  @Override public void execute() {
    ConversationListResponse response =
        ServiceFacade.getInstance().getApiService().getConversationList(cursor);

    response.checkSuccess();
    deliver(response.mUserOwner);
    ServiceFacade.eventBus().post(cursor == 0 ?
        PagedConversationListFactory.wrap(response) : ConversationListRefreshFactory.wrap(response));
  }

  @Override public void deliver(UserOwner userOwner) {
    CardActionHelper.dispatchAction(this, userOwner);
  }

  public static class ConversationListResponse extends BaseResponse {

    /**
     * Read by hasNextPage, where only 1 means another page exists.
     */
    @SerializedName("hasnext") int mHasNext;

    @SerializedName("conversations") List<PUConversation> mConversationList;

    @SerializedName("user") private UserOwner mUserOwner;

  }

  /**
   * Package-private base of both posted event types; subscribers tell the cases apart by which
   * subinterface they receive.
   */
  interface Event {

    ConversationListResponse getResponse();

    @Keep
    List<PUConversation> getConversationList();

    boolean hasNext();
  }

  public interface ConversationListRefresh extends Event {

  }

  public interface PagedConversationList extends Event {

  }

}
