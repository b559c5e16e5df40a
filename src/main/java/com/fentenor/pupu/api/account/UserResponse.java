/*
 * Extends BaseResponse with a public, mutable UserOwner field named user.
 */
package com.fentenor.pupu.api.account;

import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.user.UserOwner;

public class UserResponse extends BaseResponse {

    public UserOwner user;
}
