/*
 * Wraps a conversation in a menu event as a lambda, since ConversationMenuEvent has a single
 * method.
 */
package com.fentenor.pupu.ui.pack.list;

import com.fentenor.pupu.model.PUConversation;

public final class ConversationMenuEventFactory {

    public static ConversationListFragment.ConversationMenuEvent create(PUConversation conversation) {
        return () -> conversation;
    }
}
