/*
 * Reply for one package: the package, a pgUser and the cards, with transient cache and packageId
 * fields beside them.
 */
package com.fentenor.pupu.api.pack;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;

import java.util.List;

public class PUCardListResponse extends ApiResult {
    /**
     * The JSON key is "pg", not the Java field name.
     */
    @SerializedName("pg")
    public PUPackage puPackage;
    public PUUser pgUser;

    public List<PUCard> cards;

    public transient boolean cache;

    public transient long packageId;
}
