/*
 * Reply for a conversation list: an unread count, the conversations, the transactions and one
 * user.
 */
package com.fentenor.pupu.api.message;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.model.PUTransaction;
import com.fentenor.pupu.model.PUUser;

import java.util.List;

public class PUConversationResponse extends ApiResult {

    public int unread;

    public List<PUConversation> conversations;

    public List<PUTransaction> transactions;

    public PUUser user;
}
