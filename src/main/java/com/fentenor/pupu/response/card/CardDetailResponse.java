/*
 * Holds one card together with its unread count and the user's daily info.
 */
package com.fentenor.pupu.response.card;

import com.fentenor.pupu.model.PUUserDailyInfo;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.base.BaseResponse;

public class CardDetailResponse extends BaseResponse {

    public int unread;

    public PUUserDailyInfo userDailyInfo;

    public BaseCard card;

}
