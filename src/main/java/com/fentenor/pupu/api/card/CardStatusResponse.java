/*
 * Reports one card's id and public status; the constructor also fills the message field inherited
 * from ApiResult.
 */
package com.fentenor.pupu.api.card;

import com.fentenor.pupu.api.base.ApiResult;

public class CardStatusResponse extends ApiResult {

    public long cardId;

    public int publicStatus;


    public CardStatusResponse(long cardId, String message, int publicStatus) {
        this.cardId = cardId;
        this.publicStatus = publicStatus;
        this.message = message;
    }
}
