package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;

/**
 * Reply of /parallel/calendar/info: the day albums of the calendar cycle and the four year names.
 */
public class CalendarInfoResponse extends BaseResponse {

    @SerializedName("albums")
    private Album[] mAlbums;

    @SerializedName("year_names")
    private String[] mYearNames;

    public Album[] getAlbums() {
        return mAlbums;
    }

    public String[] getYearNames() {
        return mYearNames;
    }
}
