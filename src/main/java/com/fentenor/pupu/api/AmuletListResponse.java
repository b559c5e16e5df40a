package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

/**
 * Reply of /amulet/list: the amulets on offer and, when one is pending, the current one.
 */
public class AmuletListResponse extends BaseResponse {

    @SerializedName("name")
    private String mName;

    @SerializedName("amulets")
    private List<TimedActivity> mAmulets;

    @SerializedName("current_amulet")
    private TimedActivity mCurrentAmulet;

    public String getName() {
        return mName;
    }

    public List<TimedActivity> getAmulets() {
        return mAmulets;
    }

    public TimedActivity getCurrentAmulet() {
        return mCurrentAmulet;
    }
}
