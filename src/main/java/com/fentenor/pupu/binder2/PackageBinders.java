/*
 * Picks a ViewBinder for a package by its category field; each helper returns a new binder, with
 * event packages getting an ImageBinder, passport ones a PassportBinder and recruit ones a
 * RecruitBinder.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.packagebinding.ImageBinder;
import com.fentenor.pupu.packagebinding.NormalBinder;
import com.fentenor.pupu.packagebinding.PassportBinder;
import com.fentenor.pupu.packagebinding.RecruitBinder;
import com.fentenor.pupu.model.PUPackage;

public final class PackageBinders {

  /**
   * Normal and shared packages both yield a NormalBinder. Any category without a case throws.
   */
  public static ViewBinder<PUPackage> forPackage(PUPackage pup) {
    // A null package fails here with a NullPointerException before any case is tried.
    switch (pup.category) {
      case PUPackage.CATEGORY_NORMAL:
        return coverPackageBinder();

      case PUPackage.CATEGORY_EVENT:
        return simplePackageBinder();

      case PUPackage.CATEGORY_SHARED:
        return coverPackageBinderAlt();

      case PUPackage.CATEGORY_PASSPORT:
        return listPackageBinder();

      case PUPackage.CATEGORY_RECRUIT:
        return specialPackageBinder();

      default:
        throw new IllegalArgumentException("unknown pg type: " + pup);
    }
  }

  /**
   * The helpers take no argument, so each call yields a fresh binder that holds no package.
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

  /**
   * Same binder class as coverPackageBinder; forPackage picks it for shared packages.
   */
  public static ViewBinder<PUPackage> coverPackageBinderAlt() {
    return new NormalBinder();
  }

}
