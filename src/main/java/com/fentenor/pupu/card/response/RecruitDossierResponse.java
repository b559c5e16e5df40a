/*
 * Response body holding one dossier card's data. Gson maps the JSON key recruit_dossier_struct
 * onto the field, so the Java field name is not the key read from the reply.
 */
package com.fentenor.pupu.card.response;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.card.recruit.DossierCard;
import com.fentenor.pupu.response.base.BaseResponse;

public class RecruitDossierResponse extends BaseResponse {

    @SerializedName("recruit_dossier_struct")
    private DossierCard.Data recruitCardStruct;

    public DossierCard.Data getRecruitCardStruct() {
        return recruitCardStruct;
    }
}
