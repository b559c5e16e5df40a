/*
 * Immutable TabDataContent wrapper around a single non-null Section, exposed under the Gson name
 * section; equality and hashing defer to that Section.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.code.Section;

abstract class SalonSectionData extends TabDataCard.TabDataContent {

  private final Section salonSection;

  SalonSectionData(Section salonSection) {
    if (salonSection == null) {
      throw new NullPointerException("Null salonSection");
    }
    this.salonSection = salonSection;
  }

  @Override
  @SerializedName("section")
  public Section getSection() {
    return salonSection;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TabDataCard.TabDataContent) {
      TabDataCard.TabDataContent that = (TabDataCard.TabDataContent) o;
      // Matches any TabDataContent whose section is equal by Section.equals.
      return salonSection.equals(that.getSection());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is the section's own hash xored with 1000003, so equal sections give equal wrapper
    // hashes.
    return salonSection.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "Data{salonSection=" + salonSection + "}";
  }
}
