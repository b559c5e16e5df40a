/*
 * Response type that adds no fields or behavior to BaseResponse.
 */
package com.fentenor.pupu.api.account;

import com.fentenor.pupu.response.base.BaseResponse;

public class AccountResponse extends BaseResponse {

}
