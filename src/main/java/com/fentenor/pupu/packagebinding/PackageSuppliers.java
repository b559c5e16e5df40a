/*
 * Wraps a package in a SalonBinder.PackageSupplier lambda whose get returns that same instance.
 */
package com.fentenor.pupu.packagebinding;

import com.fentenor.pupu.model.PUPackage;

public final class PackageSuppliers {

    public static SalonBinder.PackageSupplier of(final PUPackage pup) {
        return () -> pup;
    }
}
