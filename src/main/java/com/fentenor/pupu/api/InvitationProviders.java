/*
 * Adapts an InvitationResponse into an InvitationListSource. The lambda reads the response's list
 * field on each call rather than copying it.
 */
package com.fentenor.pupu.api;

public final class InvitationProviders {

    public static InvitationListSource ofInvitations(final InvitationResponse response) {
        return () -> response.mInvitationList;
    }
}
