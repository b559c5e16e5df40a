/*
 * Adds nothing to ApiResult, so only its inherited fields carry the reply.
 */
package com.fentenor.pupu.api.findpassword;

import com.fentenor.pupu.api.base.ApiResult;

public class PUVerticationResponse extends ApiResult {
}
