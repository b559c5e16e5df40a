/*
 * Immutable value for a highlight decoration, pairing a package id with a function that maps an
 * adapter position to a PUPackage. Equality is checked against any HighlightDecoration, not only
 * this class.
 */
package com.fentenor.pupu.ui.card;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.function.ValueFunction;

final class BgItemDecoration extends PackageSelectDialog.HighlightDecoration {

  BgItemDecoration(long pgId, ValueFunction<Integer, PUPackage> posToPg) {
    this.pgId = pgId;
    // Rejects a null mapping at construction, because equals and hashCode call methods on posToPg
    // without further checks.
    if (posToPg == null) {
      throw new NullPointerException("Null posToPg");
    }
    this.posToPg = posToPg;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageSelectDialog.HighlightDecoration) {
      PackageSelectDialog.HighlightDecoration that = (PackageSelectDialog.HighlightDecoration) o;
      return pgId == that.getPackageId() && posToPg.equals(that.getIndexToPackage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The long id is folded into an int by xoring its upper and lower halves before it is mixed
    // with the mapping's hash.
    return posToPg.hashCode() ^ ((int) (pgId ^ pgId >>> 32) ^ 0xf4243) * 1000003;
  }

  @Override
  long getPackageId() {
    return pgId;
  }

  @Override
  ValueFunction<Integer, PUPackage> getIndexToPackage() {
    return posToPg;
  }

  @Override
  public String toString() {
    return "BgItemDecoration{pgId=" + pgId + ", posToPg=" + posToPg + "}";
  }

  private final long pgId;

  private final ValueFunction<Integer, PUPackage> posToPg;
}
