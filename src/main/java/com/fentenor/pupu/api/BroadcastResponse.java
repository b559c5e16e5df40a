package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;

/**
 * Reply of /broadcast/info and /broadcast/setting: the weather radio setting and its city id.
 */
public class BroadcastResponse extends BaseResponse {

    @SerializedName("broadcast")
    private Broadcast mBroadcast;

    @SerializedName("city_id")
    private int mCityId;

    public Broadcast getBroadcast() {
        return mBroadcast;
    }

    public int getCityId() {
        return mCityId;
    }
}
