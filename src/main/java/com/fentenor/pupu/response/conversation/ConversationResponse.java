/*
 * Wraps one conversation under the data key and exposes its status, sid and title. Each getter
 * dereferences it, so a missing data object throws.
 */
package com.fentenor.pupu.response.conversation;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.response.base.BaseResponse;

public class ConversationResponse extends BaseResponse {

    @SerializedName("data")
    private PUConversation mData;

    public int getStatus() {
        return mData.status;
    }

    public long getSid() {
        return mData.sid;
    }

    public String getTitle() {
        return mData.getTitle();
    }
}
