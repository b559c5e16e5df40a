/*
 * Stores a seal's id, star count and four strings in final fields and returns them through Seal's
 * getters under their JSON keys. equals, hashCode and toString each cover all six fields in one
 * fixed order.
 */
package com.fentenor.pupu.code;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable Seal. name, color, seal and url must not be null.
 */
abstract class SealBase extends Seal {

  private final int id;
  private final int stars;
  private final String name;
  private final String color;
  private final String seal;
  private final String url;

  /**
   * id and stars take any int. name, color, seal and url are checked in that order, and the first
   * null one throws a NullPointerException naming it.
   */
  SealBase(int id, int stars, String name, String color, String seal, String url) {
    this.id = id;
    this.stars = stars;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    if (seal == null) {
      throw new NullPointerException("Null seal");
    }
    this.seal = seal;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @SerializedName("stars")
  @Override
  public int getStars() {
    return stars;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("color")
  @Override
  public String getColor() {
    return color;
  }

  @SerializedName("seal")
  @Override
  public String getSeal() {
    return seal;
  }

  @SerializedName("url")
  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Seal) {
      Seal that = (Seal) o;
      // Compares with any Seal through its getters. All four strings are non-null on this side, so
      // a Seal with a null in any of them never equals this one.
      return (this.id == that.getId())
          && (this.stars == that.getStars())
          && (this.name.equals(that.getName()))
          && (this.color.equals(that.getColor()))
          && (this.seal.equals(that.getSeal()))
          && (this.url.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs six rounds of multiplying by 1000003 and XORing a field. Because 1000003 is odd,
    // multiplying by it is one-to-one on int values. So two seals that differ in just one field,
    // such as stars 3 against 4, always get different hashes.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= stars;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= color.hashCode();
    h *= 1000003;
    h ^= seal.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Seal{"
        + "id=" + id + ", "
        + "stars=" + stars + ", "
        + "name=" + name + ", "
        + "color=" + color + ", "
        + "seal=" + seal + ", "
        + "url=" + url
        + "}";
  }
}
