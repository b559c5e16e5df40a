/*
 * Holds a single PackageIntroduction given at construction; with no setter, getIntroduction
 * returns that same reference each time.
 */
package com.fentenor.pupu.data.pkg;

import com.fentenor.pupu.model.PackageIntroduction;

public class PackageIntroHolder {
  private PackageIntroduction introduction;

  public PackageIntroHolder(PackageIntroduction introduction) {
    this.introduction = introduction;
  }

  public PackageIntroduction getIntroduction() {
    return introduction;
  }
}
