/*
 * Response body holding a single card's details under the JSON key card, exposed through getCard.
 * The field stays null when the reply has no such key.
 */
package com.fentenor.pupu.card.response;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.base.BaseResponse;

public class SingleCardResponse extends BaseResponse {

    /**
     * 卡片详情
     */
    @SerializedName("card")
    private BaseCard card;

    public BaseCard getCard() {
        return card;
    }
}
