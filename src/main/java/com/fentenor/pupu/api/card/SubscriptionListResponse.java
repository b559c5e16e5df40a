/*
 * Card list under JSON key res; hasnext is read as an int, not a boolean.
 */
package com.fentenor.pupu.api.card;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.base.BaseResponse;
import com.fentenor.pupu.model.PUCard;

import java.util.List;

public class SubscriptionListResponse extends BaseResponse {
    @SerializedName("res")
    public List<PUCard> list;
    @SerializedName("hasnext")
    public int hasNext;
}
