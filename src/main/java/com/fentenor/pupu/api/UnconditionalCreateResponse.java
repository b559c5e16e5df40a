package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;

/**
 * Reply of /unconditional/create: the id of the published card, as the server writes it.
 */
public class UnconditionalCreateResponse extends BaseResponse {

    @SerializedName("card_id")
    private String mCardId;

    public String getCardId() {
        return mCardId;
    }
}
