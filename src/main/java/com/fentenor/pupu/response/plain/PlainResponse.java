/*
 * Declares nothing of its own, leaving only the base message and code.
 */
package com.fentenor.pupu.response.plain;

import com.fentenor.pupu.response.base.BaseResponse;

public class PlainResponse extends BaseResponse {
}
