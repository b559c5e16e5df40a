/*
 * Unpacks a ConversationResponse into public fields for the user, conversations, transactions and
 * unread count. The response gives no top size, so mTopSize stays 0 until setTopSize is called.
 */
package com.fentenor.pupu.event.account;

import com.fentenor.pupu.api.response.ConversationResponse;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.model.PUTransaction;
import com.fentenor.pupu.model.PUUser;

import java.util.List;

public class PUConversationEvent {

    public PUUser mUser;
    public List<PUConversation> mConversationList;
    public List<PUTransaction> mTransactionList;
    public int mUnReadCount;
    public boolean mCache;
    private int mTopSize;
    private int mHasNext;

    public PUConversationEvent(ConversationResponse resp) {
        mUser = resp.user;
        mConversationList = resp.conversations;
        mTransactionList = resp.transactions;
        mUnReadCount = resp.unread;
        // hasnext stays a raw int here, and isHasNext turns it into a boolean.
        mHasNext = resp.hasnext;
    }

    public boolean isHasNext() {
        // Only 1 means another page exists; any other value reads as false.
        return mHasNext == 1;
    }

    public int getTopSize() {
        return mTopSize;
    }

    public void setTopSize(int size) {
        this.mTopSize = size;
    }
}
