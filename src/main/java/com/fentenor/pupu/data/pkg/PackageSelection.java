/*
 * Pairs a package with a selected flag, both held in public mutable fields.
 */
package com.fentenor.pupu.data.pkg;

import com.fentenor.pupu.model.PUPackage;

public class PackageSelection {

  public PUPackage pkg;
  public boolean selected;

  public PackageSelection(PUPackage pkg, boolean selected) {
    this.pkg = pkg;
    this.selected = selected;
  }

}
