/*
 * Reply that carries only an unread count on top of ApiResult.
 */
package com.fentenor.pupu.api.card;

import com.fentenor.pupu.api.base.ApiResult;

public class PUSendStarResponse extends ApiResult {
    public int unread;
}
