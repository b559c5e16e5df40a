/*
 * Gson fills mInvitation from the invitation key. The field is package-private and has no getter
 * here.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.code.CodeItem;
import com.fentenor.pupu.response.base.BaseResponse;

/**
 * Reply of /invitation/renew: the renewed invitation.
 */
public class RenewedInvitationResponse extends BaseResponse {

    @SerializedName("invitation")
    CodeItem mInvitation;
}
