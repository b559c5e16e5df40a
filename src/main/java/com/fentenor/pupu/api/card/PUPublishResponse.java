/*
 * Reply that carries one CardInfo on top of the ApiResult fields.
 */
package com.fentenor.pupu.api.card;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.CardInfo;

public class PUPublishResponse extends ApiResult {
    public CardInfo cardInfo;
}
