/*
 * Gson fills the total count and the poem list from the keys total and poems. A missing key leaves
 * total at 0 and the list null.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

/**
 * Reply of /earthpoem/list.
 */
public class EarthPoemListResponse extends BaseResponse {

    @SerializedName("total")
    private int mTotal;

    @SerializedName("poems")
    private List<EarthPoemItem> mPoems;

    public int getTotal() {
        return mTotal;
    }

    public List<EarthPoemItem> getPoems() {
        return mPoems;
    }
}
