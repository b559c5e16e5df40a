/*
 * Stateless marker with only a no-argument constructor.
 */
package com.fentenor.pupu.data.pkg;

public class PackageMarker {

  public PackageMarker() { }
}
