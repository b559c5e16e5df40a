/*
 * Carries the id of one conversation in a public, reassignable field.
 */
package com.fentenor.pupu.event.message;

public class PUDeleteConversationEvent {

    public long conversationId;

    public PUDeleteConversationEvent(long conversationId) {
        this.conversationId = conversationId;
    }

}
