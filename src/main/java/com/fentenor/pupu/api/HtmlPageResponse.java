/*
 * Response body whose own field is read from the JSON key "html" and returned by getUrl.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;

public class HtmlPageResponse extends BaseResponse {
    @SerializedName("html")
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }
}
