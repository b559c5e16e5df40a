/*
 * Response body with a title, heading, intro text and a list of Seal entries. Each is read by Gson
 * from its SerializedName key and exposed through a getter.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.code.Seal;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class AnnouncementResponse extends BaseResponse {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("heading")
    private String mHeading;

    @SerializedName("intro")
    private String mIntro;

    /**
     * Read from the "records" key and returned by getRecords.
     */
    @SerializedName("records")
    private List<Seal> mList;

    public String getHeading() {
        return mHeading;
    }

    public String getIntro() {
        return mIntro;
    }

    public List<Seal> getRecords() {
        return mList;
    }

    public String getTitle() {
        return mTitle;
    }
}
