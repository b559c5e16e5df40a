/*
 * Reply that carries only an unread count on top of ApiResult.
 */
package com.fentenor.pupu.api.message;

import com.fentenor.pupu.api.base.ApiResult;

public class PUMessageCommonUnreadResponse extends ApiResult {
    public int unread;
}
