/*
 * Carries one catalog, read from the catalog key into a public field.
 */
package com.fentenor.pupu.response.catalog;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.response.base.BaseResponse;

public class CatalogResponse extends BaseResponse {

    @SerializedName("catalog")
    public Catalog mCatalog;

}
