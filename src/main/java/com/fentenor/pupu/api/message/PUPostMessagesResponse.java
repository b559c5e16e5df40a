package com.fentenor.pupu.api.message;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUMessage;

/**
 * The sent message is read from the JSON key post_message, not message.
 */
public class PUPostMessagesResponse extends ApiResult {

    /** this message is the one that user just successfully send */
    @SerializedName("post_message")
    public PUMessage message;
}
