/*
 * A response that adds one int, verifyStatus, to BaseResponse; this class never assigns it, so it
 * stays 0 unless it is set by reflection.
 */
package com.fentenor.pupu.api.account;

import com.fentenor.pupu.response.base.BaseResponse;

public class VerifyResponse extends BaseResponse {

    private int verifyStatus;

    public int getVerifyStatus() {
        return verifyStatus;
    }

}
