/*
 * Exposes a package introduction read from the introduction key. The getter returns the
 * deserialized object, or null if the key is absent.
 */
package com.fentenor.pupu.response.packaging;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PackageIntroduction;
import com.fentenor.pupu.response.base.BaseResponse;

public class PackageIntroductionResponse extends BaseResponse {

    @SerializedName("introduction")
    private PackageIntroduction introduction;

    public PackageIntroduction getIntroduction() {
        return introduction;
    }
}
