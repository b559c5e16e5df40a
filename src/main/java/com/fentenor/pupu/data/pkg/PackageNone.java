/*
 * Class with no fields and only a no-argument constructor.
 */
package com.fentenor.pupu.data.pkg;

public class PackageNone {

  public PackageNone() {
  }
}
