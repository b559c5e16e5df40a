/*
 * Holds a forbiddance type and a cover URL as immutable values for ForbiddenCard.Data, with
 * accessors, text form, equality and hash built from both fields.
 */
package com.fentenor.pupu.model.card;

import com.google.gson.annotations.SerializedName;

 abstract class $$AutoValue_ForbiddenCard_Data extends ForbiddenCard.Data {

  private final int forbiddanceType;

  private final String coverUrl;

  /**
   * A null coverUrl throws NullPointerException here, so equals and hashCode can later call
   * coverUrl methods without a null check.
   */
  $$AutoValue_ForbiddenCard_Data(
      int forbiddanceType,
      String coverUrl) {
    this.forbiddanceType = forbiddanceType;
    if (coverUrl == null) {
      throw new NullPointerException("Null coverUrl");
    }
    this.coverUrl = coverUrl;
  }

  @SerializedName("forbiddance_type")
  @Override
  public int getForbiddanceType() {
    return forbiddanceType;
  }

  @SerializedName("cover_url")
  @Override
  public String getCoverUrl() {
    return coverUrl;
  }

  @Override
  public String toString() {
    return "Data{"
        + "forbiddanceType=" + forbiddanceType + ", "
        + "coverUrl=" + coverUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ForbiddenCard.Data) {
      ForbiddenCard.Data that = (ForbiddenCard.Data) o;
      return (this.forbiddanceType == that.getForbiddanceType())
          && (this.coverUrl.equals(that.getCoverUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in forbiddanceType and then coverUrl's hash, each after a multiply by 1000003;
    // swapping the order would change every hash.
    int h = 1;
    h *= 1000003;
    h ^= forbiddanceType;
    h *= 1000003;
    h ^= coverUrl.hashCode();
    return h;
  }

}
