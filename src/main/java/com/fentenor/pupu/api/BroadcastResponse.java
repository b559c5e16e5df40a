package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;

/**
 * Reply of /broadcast/info and /broadcast/setting: the weather radio setting, its city id and
 * the city's weather.
 */
public class BroadcastResponse extends BaseResponse {

    @SerializedName("broadcast")
    private Broadcast mBroadcast;

    @SerializedName("city_id")
    private int mCityId;

    @SerializedName("comment")
    private Comment mComment;

    public Broadcast getBroadcast() {
        return mBroadcast;
    }

    public int getCityId() {
        return mCityId;
    }

    public Comment getComment() {
        return mComment;
    }
}
