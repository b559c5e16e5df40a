/*
 * Exposes the price items read from the items key. The getter returns the deserialized list
 * itself, or null if the key is absent.
 */
package com.fentenor.pupu.response.catalog;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PriceItem;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class PriceListResponse extends BaseResponse {

    @SerializedName("items")
    private List<PriceItem> mPriceList;

    public List<PriceItem> getPriceList() {
        return mPriceList;
    }
}
