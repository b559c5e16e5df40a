/*
 * Common base for response bodies, mapping the JSON message and code through Gson. Only code 0
 * counts as success, and checkSuccess turns any other code into a coded exception carrying that
 * code and message.
 */
package com.fentenor.pupu.response.base;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.m0.errors.CodedException;

public class BaseResponse {

    public static final int RESPONSE_CODE_LOG_OUT = 400;

    public static final int RESPONSE_CODE_NO_PREMIUM_PERMISSION = 20005;
    private static final int RESPONSE_CODE_SUCCESS = 0;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("code")
    private int mCode;

    public final String getMessage() {
        return mMessage;
    }

    /**
     * A body with no code field leaves the int at 0, so it reads as success.
     */
    public final boolean isSuccess() {
        return mCode == RESPONSE_CODE_SUCCESS;
    }

    /**
     * Throws a coded exception unless the response code signals success.
     */
    public final void checkSuccess() {
        if (!isSuccess()) {
            throw CodedException.ofMessage(mCode, getMessage());
        }
    }

}
