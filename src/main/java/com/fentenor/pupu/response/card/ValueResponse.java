/*
 * Returns the single string read from the JSON value key, or null when that key is absent.
 */
package com.fentenor.pupu.response.card;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;

public class ValueResponse extends BaseResponse {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
