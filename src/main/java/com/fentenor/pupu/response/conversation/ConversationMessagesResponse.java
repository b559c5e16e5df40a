package com.fentenor.pupu.response.conversation;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

/**
 * Unannotated fields bind by Java name; only mConversation is renamed to conversation.
 */
public class ConversationMessagesResponse extends BaseResponse {

    public int unread;

    public long to;

    public List<PUMessage> messages;

    /** Set by the load job: the message an older page was asked before; 0 for a first page. */
    public transient long olderThan;

    @SerializedName("conversation")
    public PUConversation mConversation;
}
