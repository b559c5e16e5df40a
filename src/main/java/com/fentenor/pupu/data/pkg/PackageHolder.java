/*
 * Wraps one PUPackage reference, set at construction and returned by getPkg.
 */
package com.fentenor.pupu.data.pkg;

import com.fentenor.pupu.model.PUPackage;

public class PackageHolder {
  private PUPackage pkg;

  public PackageHolder(PUPackage pkg) {
    this.pkg = pkg;
  }

  public PUPackage getPkg() {
    return pkg;
  }
}
