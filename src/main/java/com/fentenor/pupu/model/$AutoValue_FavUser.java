/*
 * Immutable value class for FavUser with a long id, an int b_id, a name, an avatar URL, an int
 * gender and a description; the three strings must be non-null. Field names differ from the
 * getters and keys: userId is read through getId, divideId through getBId and des through
 * getDescription. Equality and hashing use all six fields.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_FavUser extends FavUser {

  private final long userId;
  private final int divideId;
  private final String name;
  private final String avatarUrl;
  private final int gender;
  private final String des;

  $AutoValue_FavUser(
      long userId,
      int divideId,
      String name,
      String avatarUrl,
      int gender,
      String des) {
    // The numeric fields take any value; only name, avatarUrl and des are null-checked, in that
    // order.
    this.userId = userId;
    this.divideId = divideId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (avatarUrl == null) {
      throw new NullPointerException("Null avatarUrl");
    }
    this.avatarUrl = avatarUrl;
    this.gender = gender;
    if (des == null) {
      throw new NullPointerException("Null des");
    }
    this.des = des;
  }

  @SerializedName("avatar_url")
  @Override
  public String getAvatarUrl() {
    return avatarUrl;
  }

  /**
   * Package-private, like getGender, yet both still carry JSON keys and take part in equals.
   */
  @SerializedName("description")
  @Override
  String getDescription() {
    return des;
  }

  @SerializedName("b_id")
  @Override
  public int getBId() {
    return divideId;
  }

  @SerializedName("gender")
  @Override
  int getGender() {
    return gender;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any FavUser through its getters, including the package-private ones.
    if (o instanceof FavUser) {
      FavUser that = (FavUser) o;
      return (this.userId == that.getId())
          && (this.divideId == that.getBId())
          && (this.name.equals(that.getName()))
          && (this.avatarUrl.equals(that.getAvatarUrl()))
          && (this.gender == that.getGender())
          && (this.des.equals(that.getDescription()));
    }
    return false;
  }

  @SerializedName("id")
  @Override
  public long getId() {
    return userId;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // The long userId is folded to int by XORing its high half onto its low half; e.g. 0x200000009
    // contributes 2 ^ 9 = 11.
    h ^= (this.userId >>> 32) ^ this.userId;
    h *= 1000003;
    h ^= this.divideId;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.avatarUrl.hashCode();
    h *= 1000003;
    h ^= this.gender;
    h *= 1000003;
    h ^= this.des.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "FavUser{"
        + "userId=" + userId + ", "
        + "divideId=" + divideId + ", "
        + "name=" + name + ", "
        + "avatarUrl=" + avatarUrl + ", "
        + "gender=" + gender + ", "
        + "des=" + des
        + "}";
  }

}
