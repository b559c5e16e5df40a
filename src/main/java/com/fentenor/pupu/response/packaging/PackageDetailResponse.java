/*
 * Carries one package, read from the pg key into a public field.
 */
package com.fentenor.pupu.response.packaging;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.response.base.BaseResponse;

public class PackageDetailResponse extends BaseResponse {

    @SerializedName("pg")
    public PUPackage mPUPackage;

}
