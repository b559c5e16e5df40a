/*
 * Response whose data key holds a SectionWrapper, read by SectionSourceFactory.
 */
package com.fentenor.pupu.m0.packages;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;

public class SectionResponse extends BaseResponse {

    @SerializedName("data")
    SectionWrapper mData;

}
