/*
 * The constructor only reads conversations and hasnext from the response into local variables, so
 * nothing is kept; a null response throws NullPointerException on the first read, and setPage has
 * an empty body.
 */
package com.fentenor.pupu.event.payload;

import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.response.conversation.ConversationListResponse;

import java.util.List;

public class ConversationLoader {

  public ConversationLoader(ConversationListResponse response) {
    List<PUConversation> conversationList = response.conversations;
    int hasNext = response.hasnext;
  }

  public void setPage(int next) {
  }
}
