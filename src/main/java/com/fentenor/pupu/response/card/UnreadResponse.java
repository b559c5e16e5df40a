/*
 * Carries only an unread count alongside the base message and code.
 */
package com.fentenor.pupu.response.card;

import com.fentenor.pupu.response.base.BaseResponse;

public class UnreadResponse extends BaseResponse {

    public int unread;
}
