/*
 * Maps a package from the pg key and the catalogs under the catalogs key into public fields.
 */
package com.fentenor.pupu.response.catalog;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class CatalogListResponse extends BaseResponse {

    @SerializedName("pg")
    public PUPackage mPackage;

    @SerializedName("catalogs")
    public List<Catalog> mCatalogList;

}
