/*
 * Reply that carries the user's daily info on top of ApiResult.
 */
package com.fentenor.pupu.api.card;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUUserDailyInfo;

public class PUReceiveStoneResponse extends ApiResult {
    public PUUserDailyInfo userDailyInfo;
}
