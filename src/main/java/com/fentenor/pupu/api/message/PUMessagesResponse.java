/*
 * Reply with a list of messages, the sender and receiver as TalkInfo, and an unread count.
 */
package com.fentenor.pupu.api.message;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.util.BaseEntity;

import java.util.List;

public class PUMessagesResponse extends ApiResult {

    public List<PUMessage> messages;

    public static class TalkInfo extends BaseEntity {
        public String sender;
        public String receiver;
    }

    public TalkInfo talkInfo;

    /**
     * Transient, so Gson by default does not fill it from the reply.
     */
    public transient long to;

    public int unread;
}
