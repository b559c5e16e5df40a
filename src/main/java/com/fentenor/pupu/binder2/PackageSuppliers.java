/*
 * Wraps a package in a PackageSupplier that returns it unchanged, null included.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.model.PUPackage;

public final class PackageSuppliers {

  public static PackageSupplier of(PUPackage pup) {
    return () -> pup;
  }
}
