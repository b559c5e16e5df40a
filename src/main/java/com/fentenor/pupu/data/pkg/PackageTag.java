/*
 * Stateless class that carries no data and takes no arguments.
 */
package com.fentenor.pupu.data.pkg;

public class PackageTag {

  public PackageTag() {
  }
}
