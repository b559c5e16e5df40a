/*
 * Adds no fields; feedback replies carry only what BaseResponse holds.
 */
package com.fentenor.pupu.api.event;

import com.fentenor.pupu.api.base.BaseResponse;

public class FeedbackResponse extends BaseResponse {
}
