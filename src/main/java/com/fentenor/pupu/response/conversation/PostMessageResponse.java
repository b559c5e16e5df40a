/*
 * Carries the posted message, read from the post_message key into a public field.
 */
package com.fentenor.pupu.response.conversation;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.response.base.BaseResponse;

public class PostMessageResponse extends BaseResponse {

    @SerializedName("post_message")
    public PUMessage message;
}
