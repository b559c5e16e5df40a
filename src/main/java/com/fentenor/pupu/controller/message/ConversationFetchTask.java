/*
 * Fetches one conversation from the API service and posts its sid, title and status on the event
 * bus as a labeled entry; checkSuccess runs first, so a failing response code throws and nothing
 * is posted.
 */
package com.fentenor.pupu.controller.message;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.entry.LabeledEntry;
import com.fentenor.pupu.response.conversation.ConversationResponse;

public class ConversationFetchTask extends BaseTask {

    private final long conversationId;

    public ConversationFetchTask(long conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public void execute() {
        ConversationResponse response =
                ServiceFacade.getInstance().getApiService().getConversationUser(conversationId);
        response.checkSuccess();
        ServiceFacade.eventBus().post(new LabeledEntry(response.getSid(),
                response.getTitle(), response.getStatus()));
    }
}
