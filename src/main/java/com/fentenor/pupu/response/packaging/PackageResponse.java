/*
 * Carries a page of cards from one package: the package under pg, its user, two ids, a hasnext
 * flag and a black status, all public fields. Unlike the list response, blackStatus here stays 0
 * when absent.
 */
package com.fentenor.pupu.response.packaging;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class PackageResponse extends BaseResponse {

    @SerializedName("hasnext")
    public int hasNext;

    @SerializedName("pg")
    public PUPackage puPackage;

    public long packageId;

    public PUUser pgUser;

    public long divideId;

    public List<BaseCard> cards;

    public int blackStatus;


}
