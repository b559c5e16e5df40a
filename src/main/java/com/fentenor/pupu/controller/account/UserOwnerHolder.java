package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

/**
 * A response type whose "user" JSON key Gson maps into a package-visible field, which
 * UserOwnerSupplierFactory reads.
 */
public class UserOwnerHolder extends BaseResponse {

    @SerializedName("user")
    UserOwner mUserOwner;
}
