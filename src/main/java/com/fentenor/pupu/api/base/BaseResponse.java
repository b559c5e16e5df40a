package com.fentenor.pupu.api.base;

/**
 * The envelope of the older card replies: the same code and message as every other reply.
 */
public class BaseResponse extends com.fentenor.pupu.response.base.BaseResponse {
}
