/*
 * One page of package results: the package list, a user profile kept as page, and a total, all
 * fixed at construction.
 */
package com.fentenor.pupu.data.pkg;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.user.UserProfile;

import java.util.List;

public class PackageListPage {

  private final List<PUPackage> packages;
  private final UserProfile page;
  /**
   * The caller supplies this count; nothing here ties it to the size of the list.
   */
  private final int total;


  public PackageListPage(
      List<PUPackage> packages,
      UserProfile page,
      int total
  ) {
    this.packages = packages;
    this.page = page;
    this.total = total;
  }


  public int getTotal() {
    return total;
  }

  public List<PUPackage> getPackages() {
    return packages;
  }

  public UserProfile getPage() {
    return page;
  }
}
