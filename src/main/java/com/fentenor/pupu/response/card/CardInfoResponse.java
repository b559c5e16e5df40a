/*
 * Wraps a single card info object on top of the base status.
 */
package com.fentenor.pupu.response.card;

import com.fentenor.pupu.model.CardInfo;
import com.fentenor.pupu.response.base.BaseResponse;

public class CardInfoResponse extends BaseResponse {
    public CardInfo cardInfo;
}
