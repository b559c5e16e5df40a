/*
 * Holds a list of package items and returns the same list reference it was given.
 */
package com.fentenor.pupu.data.pkg;

import com.fentenor.pupu.model.PackageItem;

import java.util.List;

public class PackageItemList {

  private List<PackageItem> items;

  public PackageItemList(List<PackageItem> items) {
    this.items = items;
  }

  public List<PackageItem> getItems() {
    return items;
  }
}
