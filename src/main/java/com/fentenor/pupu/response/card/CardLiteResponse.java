/*
 * Carries a lightweight card under the card key and an integer hasExplore flag, which its getter
 * returns raw rather than as a boolean.
 */
package com.fentenor.pupu.response.card;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.CardLite;
import com.fentenor.pupu.response.base.BaseResponse;

public class CardLiteResponse extends BaseResponse {

    @SerializedName("hasExplore")
    private int hasExplore;

    @SerializedName("card")
    private CardLite cardLite;

    public CardLite getCard() {
        return cardLite;
    }

    public int getHasExplore() {
        return hasExplore;
    }
}
