/*
 * Shared getters for conversation list events that read the list and the next-page flag straight
 * from the wrapped response.
 */
package com.fentenor.pupu.controller.message;

import androidx.annotation.Keep;

import java.util.List;

public final class ConversationListEventKt {

  @Keep
  public static List defaultConversationList(ConversationListJob.Event receiver) {
    return receiver.getResponse().mConversationList;
  }

  public static boolean hasNextPage(ConversationListJob.Event receiver) {
    // Only the value 1 counts as a next page; 0 or any other value gives false.
    return receiver.getResponse().mHasNext == 1;
  }
}
