/*
 * Message fields filled by Gson, where the JSON keys cov_id and user_id map onto conversationId
 * and userId.
 */
package com.fentenor.pupu.event.message;

import com.google.gson.annotations.SerializedName;

public class PUReceivedMessageEvent {

    public long id;
    @SerializedName("cov_id")
    public long conversationId;
    @SerializedName("user_id")
    public long userId;
    public String sender;

}
