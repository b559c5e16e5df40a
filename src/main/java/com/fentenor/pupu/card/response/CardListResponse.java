/*
 * Response body carrying a list of cards. The converter fills the private field, and callers read
 * it through getCards.
 */
package com.fentenor.pupu.card.response;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class CardListResponse extends BaseResponse {

    private List<BaseCard> cards;

    public List<BaseCard> getCards() {
        return cards;
    }
}
