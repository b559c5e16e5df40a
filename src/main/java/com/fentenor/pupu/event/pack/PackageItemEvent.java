/*
 * Carries a list of PackageItem. getPackageItems returns the stored list itself, so a receiver
 * that modifies it alters the sender's list too.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PackageItem;

import java.util.List;

public class PackageItemEvent {
    private List<PackageItem> mPackageItems;

    public PackageItemEvent(List<PackageItem> packageItems) {
        mPackageItems = packageItems;
    }

    public List<PackageItem> getPackageItems() {
        return mPackageItems;
    }
}
