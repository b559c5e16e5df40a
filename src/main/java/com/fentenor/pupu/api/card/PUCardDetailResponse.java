/*
 * Reply with one card's details, the user's daily info and an unread count.
 */
package com.fentenor.pupu.api.card;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUUserDailyInfo;

public class PUCardDetailResponse extends ApiResult {
    public int unread;

    public PUCard card;

    public PUUserDailyInfo userDailyInfo;
}
