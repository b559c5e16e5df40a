/*
 * Response body holding a list of recruit card data entries. Deserialization fills the private
 * field, and the getter exposes it.
 */
package com.fentenor.pupu.card.response;

import com.fentenor.pupu.model.card.recruit.RecruitCard;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class RecruitCardsResponse extends BaseResponse {

    private List<RecruitCard.Data> recruitCardStructs;

    public List<RecruitCard.Data> getRecruitCardStructs() {
        return recruitCardStructs;
    }
}
