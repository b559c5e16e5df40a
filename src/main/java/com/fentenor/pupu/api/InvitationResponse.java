/*
 * Response body carrying the "invitations" array in a package-private list, which
 * InvitationProviders reads directly.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.code.CodeItem;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class InvitationResponse extends BaseResponse {

    @SerializedName("invitations")
    List<CodeItem> mInvitationList;
}
