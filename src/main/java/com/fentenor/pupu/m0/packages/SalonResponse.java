/*
 * Gson-mapped response with a salon section under "salon" and its cards under "cards", read
 * through SalonContentImpl.
 */
package com.fentenor.pupu.m0.packages;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.code.SubjectSection;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class SalonResponse extends BaseResponse {

    @SerializedName("salon")
    SubjectSection mSalon;
    @SerializedName("cards")
    List<BaseCard> mCardList;

}
