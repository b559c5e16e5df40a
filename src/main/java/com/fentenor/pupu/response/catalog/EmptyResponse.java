/*
 * Defines no fields, so only the base message and code are read.
 */
package com.fentenor.pupu.response.catalog;

import com.fentenor.pupu.response.base.BaseResponse;

public class EmptyResponse extends BaseResponse {
}
