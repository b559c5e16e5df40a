/*
 * Maps one catalog and its list of chapters into public fields, filled from the catalog and
 * chapters keys.
 */
package com.fentenor.pupu.response.catalog;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class CatalogChaptersResponse extends BaseResponse {

    @SerializedName("catalog")
    public Catalog mCatalog;

    @SerializedName("chapters")
    public List<Chapter> mChapterList;
}
