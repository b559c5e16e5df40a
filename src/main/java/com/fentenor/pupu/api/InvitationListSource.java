/*
 * Read-only source of CodeItem invitations, implemented by the lambda in InvitationProviders.
 */
package com.fentenor.pupu.api;

import com.fentenor.pupu.code.CodeItem;

import java.util.List;

public interface InvitationListSource {

    List<CodeItem> getInvitations();
}
