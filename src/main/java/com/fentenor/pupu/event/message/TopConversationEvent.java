/*
 * Carries one final isTop flag, set once in the constructor.
 */
package com.fentenor.pupu.event.message;

public class TopConversationEvent {

    public TopConversationEvent(boolean isTop) {
        this.isTop=isTop;
    }

    public final boolean isTop;

}
