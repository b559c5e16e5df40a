package com.fentenor.pupu.binder2;

import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.packagebinding.ImageBinder;
import com.fentenor.pupu.packagebinding.NormalBinder;
import com.fentenor.pupu.packagebinding.PassportBinder;
import com.fentenor.pupu.packagebinding.RecruitBinder;
import com.fentenor.pupu.model.PUPackage;

public final class PackageBinders {

  /**
   * Categories 1 and 3 both yield a NormalBinder. Any category without a case throws.
   */
  public static ViewBinder<PUPackage> forPackage(PUPackage pup) {
    switch (pup.category) {
      case 1:
        return coverPackageBinder();

      case 2:
        return simplePackageBinder();

      case 3:
        return coverPackageBinderAlt();

      case 5:
        return listPackageBinder();

      case 9:
        return specialPackageBinder();

      default:
        // No fallback binder; an unknown category ends adapter binding with an exception.
        throw new IllegalArgumentException("unknown pg type: " + pup);
    }
  }

  /**
   * Each factory returns a new binder on every call.
   */
  public static ViewBinder<PUPackage> simplePackageBinder() {
    return new ImageBinder();
  }

  public static ViewBinder<PUPackage> coverPackageBinder() {
    return new NormalBinder();
  }

  public static ViewBinder<PUPackage> listPackageBinder() {
    return new PassportBinder();
  }

  public static ViewBinder<PUPackage> specialPackageBinder() {
    return new RecruitBinder();
  }

  public static ViewBinder<PUPackage> coverPackageBinderAlt() {
    return new NormalBinder();
  }

}
