/*
 * Stores the seven values of a user's special info as immutable fields and gives UserSpecialInfo
 * its accessors, text form, equality and hash. Field names differ from accessor names in two
 * places: id backs userId() and des backs description(). The constructor checks for null before
 * storing anything, so name and avatarUrl are never null afterwards while des may be, and equals
 * and hashCode rely on that.
 */
package com.fentenor.pupu.model.card;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

 abstract class $$AutoValue_AbsGenericCard_UserSpecialInfo extends AbsGenericCard.UserSpecialInfo {

  private final int id;

  private final String name;

  private final String avatarUrl;

  private final int gender;

  private final int blackProperty;

  private final int userType;

  private final @Nullable String des;

  /**
   * Rejects a null name or avatarUrl with NullPointerException; des and the int fields are stored
   * as given, with no range checks.
   */
  $$AutoValue_AbsGenericCard_UserSpecialInfo(
      int id,
      String name,
      String avatarUrl,
      int gender,
      int blackProperty,
      int userType,
      @Nullable String des) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (avatarUrl == null) {
      throw new NullPointerException("Null avatarUrl");
    }
    this.avatarUrl = avatarUrl;
    this.gender = gender;
    this.blackProperty = blackProperty;
    this.userType = userType;
    this.des = des;
  }

  @SerializedName("user_id")
  @Override
  public int userId() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("avatar_url")
  @Override
  public String avatarUrl() {
    return avatarUrl;
  }

  @SerializedName("gender")
  @Override
  public int gender() {
    return gender;
  }

  @SerializedName("black_property")
  @Override
  public int blackProperty() {
    return blackProperty;
  }

  @SerializedName("user_type")
  @Override
  public int userType() {
    return userType;
  }

  @SerializedName("description")
  @Nullable
  @Override
  public String description() {
    return des;
  }

  @Override
  public String toString() {
    return "UserSpecialInfo{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "avatarUrl=" + avatarUrl + ", "
        + "gender=" + gender + ", "
        + "blackProperty=" + blackProperty + ", "
        + "userType=" + userType + ", "
        + "des=" + des
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any UserSpecialInfo with equal values
    // counts as equal, not only this class; des is compared null-safely because it is the only
    // nullable field.
    if (o instanceof AbsGenericCard.UserSpecialInfo) {
      AbsGenericCard.UserSpecialInfo that = (AbsGenericCard.UserSpecialInfo) o;
      return (this.id == that.userId())
          && (this.name.equals(that.name()))
          && (this.avatarUrl.equals(that.avatarUrl()))
          && (this.gender == that.gender())
          && (this.blackProperty == that.blackProperty())
          && (this.userType == that.userType())
          && ((this.des == null) ? (that.description() == null) : this.des.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003, then XORs in the next field in constructor order, with a
    // null des adding 0; for example id 1 gives (1 * 1000003) ^ 1 = 1000002 before the next
    // multiply, and overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= avatarUrl.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    h ^= blackProperty;
    h *= 1000003;
    h ^= userType;
    h *= 1000003;
    h ^= (des == null) ? 0 : des.hashCode();
    return h;
  }

}
