/*
 * Reply that carries one user on top of the ApiResult fields.
 */
package com.fentenor.pupu.api.account;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUUser;

public class PUUserResponse extends ApiResult {
    public PUUser user;
}
