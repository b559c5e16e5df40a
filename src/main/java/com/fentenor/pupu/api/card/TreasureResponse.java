/*
 * Card list under JSON key res, plus an int status with no key annotation.
 */
package com.fentenor.pupu.api.card;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.base.BaseResponse;
import com.fentenor.pupu.model.PUCard;

import java.util.List;

public class TreasureResponse extends BaseResponse {
    @SerializedName("res")
    public List<PUCard> list;

    public int status;
}
