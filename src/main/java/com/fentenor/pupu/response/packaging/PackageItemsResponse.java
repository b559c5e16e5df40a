/*
 * Exposes the list of package items through a getter that returns the deserialized list directly.
 */
package com.fentenor.pupu.response.packaging;

import com.fentenor.pupu.model.PackageItem;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class PackageItemsResponse extends BaseResponse {

    private List<PackageItem> items;

    public List<PackageItem> getItems() {
        return items;
    }
}
