/*
 * Carries one conversation from the conversation key plus an unread count, both public fields set
 * during deserialization.
 */
package com.fentenor.pupu.response.conversation;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.response.base.BaseResponse;

public class ConversationDetailResponse extends BaseResponse {

    public int unread;

    @SerializedName("conversation")
    public PUConversation mConversation;
}
