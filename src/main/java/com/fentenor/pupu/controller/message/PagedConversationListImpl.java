/*
 * Paged-list event wrapping a conversation list response. Every getter delegates to
 * PagedConversationListFactory, which reads the response through ConversationListEventKt.
 */
package com.fentenor.pupu.controller.message;

import androidx.annotation.Keep;

import com.fentenor.pupu.model.PUConversation;

import java.util.List;

public final class PagedConversationListImpl implements ConversationListJob.PagedConversationList {

  /**
   * Public and final, so subscribers can read the response directly as well as through
   * getResponse.
   */
  public final ConversationListJob.ConversationListResponse response;

  public PagedConversationListImpl(ConversationListJob.ConversationListResponse response) {
    this.response = response;
  }

  @Override
  public final ConversationListJob.ConversationListResponse getResponse() {
    return PagedConversationListFactory.identity(response);
  }

  @Override
  @Keep public List<PUConversation> getConversationList() {
    return PagedConversationListFactory.getConversationList(this);
  }

  @Override
  public boolean hasNext() {
    return PagedConversationListFactory.hasNext(this);
  }
}
