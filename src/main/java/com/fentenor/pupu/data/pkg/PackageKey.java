/*
 * Takes a package id and a lookup string but stores neither.
 */
package com.fentenor.pupu.data.pkg;

public class PackageKey {

  public PackageKey(long pkgId, String findUid) {
  }
}
