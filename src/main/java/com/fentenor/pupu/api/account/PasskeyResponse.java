/*
 * Extends BaseResponse with one passkey string, exposed read-only through its getter.
 */
package com.fentenor.pupu.api.account;

import com.fentenor.pupu.response.base.BaseResponse;

public class PasskeyResponse extends BaseResponse {

    private String passkey;

    public String getPasskey() {
        return passkey;
    }
}
