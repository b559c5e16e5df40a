/*
 * Gson-mapped server response holding a package under "pg" and a list of subject card groups under
 * "data".
 */
package com.fentenor.pupu.m0.packages;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class EntranceResponse extends BaseResponse {

    @SerializedName("pg")
    PUPackage mPg;
    @SerializedName("data")
    List<SubjectCards> mDataList;
}
