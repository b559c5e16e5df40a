package com.fentenor.pupu.code;

import com.fentenor.pupu.model.PUPackage;

/**
 * Shared empty PUPackage; the private constructor keeps INSTANCE the only one.
 */
public class EmptyPackage extends PUPackage {

  private static final EmptyPackage INSTANCE = new EmptyPackage();
  
  private EmptyPackage(){}
  
  public static EmptyPackage getInstance(){
    return INSTANCE;
  }

  /** Event asking the package list to open its first salon package. */
  public static class PackageTypeKey {
  }

  /** Event asking the package list to open the package build-type screen. */
  public static class CardTypeKey {
  }
}
