/*
 * Single-method interface, so PackageSuppliers can build one from a lambda.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.model.PUPackage;

public interface PackageSupplier {

  PUPackage getPackage();
}
