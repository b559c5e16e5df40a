/*
 * Creates ConversationListRefresh events and holds the static helpers their implementation
 * delegates to. The list and next-page helpers forward to ConversationListEventKt, and identity
 * returns its argument unchanged.
 */
package com.fentenor.pupu.controller.message;

import androidx.annotation.Keep;

import java.util.List;

public final class ConversationListRefreshFactory {

  public static ConversationListJob.ConversationListRefresh wrap(
      ConversationListJob.ConversationListResponse response) {
    return new ConversationListRefreshImpl(response);
  }

  @Keep
  public static List getConversationList(ConversationListJob.ConversationListRefresh list) {
    return ConversationListEventKt.defaultConversationList(list);
  }

  public static boolean hasNext(ConversationListJob.ConversationListRefresh list) {
    return ConversationListEventKt.hasNextPage(list);
  }

  /**
   * Returns the same response object, not a copy.
   */
  public static ConversationListJob.ConversationListResponse identity(
      ConversationListJob.ConversationListResponse response) {
    return response;
  }
}
