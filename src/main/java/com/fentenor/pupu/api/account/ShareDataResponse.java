/*
 * Extends BaseResponse with a single ShareData payload held in the field data and exposed
 * read-only through a getter.
 */
package com.fentenor.pupu.api.account;

import com.fentenor.pupu.model.ShareData;
import com.fentenor.pupu.response.base.BaseResponse;

public class ShareDataResponse extends BaseResponse {

    private ShareData data;

    public ShareData getData() {
        return data;
    }
}
