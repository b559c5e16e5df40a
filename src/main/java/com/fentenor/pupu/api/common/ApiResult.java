package com.fentenor.pupu.api.common;

/**
 * The same envelope as api.base.ApiResult, under the name the Retrofit 1 service uses.
 */
public class ApiResult extends com.fentenor.pupu.api.base.ApiResult {
}
