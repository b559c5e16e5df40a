/*
 * Wraps a conversation in an open event as a lambda; the controller reads it back to queue the
 * request and open the screen.
 */
package com.fentenor.pupu.ui.pack.list;

import com.fentenor.pupu.model.PUConversation;

public final class OpenConversationEventFactory {

    public static ConversationListFragment.OpenConversationEvent create(PUConversation conversation) {
        return () -> conversation;
    }
}
