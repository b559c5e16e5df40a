/*
 * Extends BaseResponse with a PUUser mapped from the JSON key user by SerializedName; no accessor
 * is declared.
 */
package com.fentenor.pupu.api.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.response.base.BaseResponse;

public class UserInfoResponse extends BaseResponse {
    @SerializedName("user")
    private PUUser mUser;
}
