/*
 * Takes a package model but keeps no reference to it.
 */
package com.fentenor.pupu.data.pkg;

import com.fentenor.pupu.model.PUPackage;

public class PackageRequest {

  public PackageRequest(PUPackage model) {}
}
