/*
 * Maps the star_changelogs array into an ArrayList of star logs. getStarLogs returns it as is, or
 * null when the key is missing.
 */
package com.fentenor.pupu.response.catalog;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUStarLog;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.ArrayList;

public class StarLogResponse extends BaseResponse {

    @SerializedName("star_changelogs")
    private ArrayList<PUStarLog> list;

    public ArrayList<PUStarLog> getStarLogs() {
        return list;
    }
}
