/*
 * Response whose res field carries a list of EntranceInfo entries.
 */
package com.fentenor.pupu.api.card;

import com.fentenor.pupu.api.base.BaseResponse;
import com.fentenor.pupu.model.EntranceInfo;

import java.util.List;

public class EntranceResponse extends BaseResponse {
    public List<EntranceInfo> res;
}
