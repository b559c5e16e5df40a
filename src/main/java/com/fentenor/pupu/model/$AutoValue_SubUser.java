/*
 * Holds a sub user's six values immutably, rejects a null name, avatar url or description at
 * construction, and gives value-based equals, hashCode and toString. The @SerializedName
 * annotations on the getters name the JSON keys id, subs_id, name, avatar_url, description and
 * status.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

/**
 * auto generated value class for SubUser
 */
abstract class $AutoValue_SubUser extends SubUser {

  private final long userId;
  private final int subId;
  private final String name;
  private final String avatarUrl;
  private final String des;
  private final int status;

  $AutoValue_SubUser(long id, int subsId, String name, String
    avatarUrl, String description, int status) {
    this.userId = id;
    this.subId = subsId;
    // The null checks run in parameter order, so the first null among name, avatarUrl and
    // description decides the message, and a null description reports "Null des".
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (avatarUrl == null) {
      throw new NullPointerException("Null avatarUrl");
    }
    this.avatarUrl = avatarUrl;
    if (description == null) {
      throw new NullPointerException("Null des");
    }
    this.des = description;
    this.status = status;
  }

  @Override
  @SerializedName("id")
  public long getId() {
    return userId;
  }

  @Override
  @SerializedName("subs_id")
  public int getSubsId() {
    return subId;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("avatar_url")
  @Override
  public String getAvatarUrl() {
    return avatarUrl;
  }

  @SerializedName("description")
  @Override
  String getDescription() {
    return des;
  }

  @SerializedName("status")
  @Override
  int getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any SubUser through its getters, not only against this class. The three
    // String fields here are never null, so calling equals on them cannot throw.
    if (o instanceof SubUser) {
      SubUser that = (SubUser) o;
      return this.userId == that.getId()
             && this.subId == that.getSubsId()
             && this.name.equals(that.getName())
             && this.avatarUrl.equals(that.getAvatarUrl())
             && this.des.equals(that.getDescription())
             && this.status == that.getStatus();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded by xoring its high and low 32 bits before the compound assignment
    // narrows it to int. After the first multiply h is 1000003, so with userId 5 h becomes 1000003
    // ^ 5 = 1000006.
    h ^= (userId >>> 32) ^ userId;
    h *= 1000003;
    h ^= subId;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= avatarUrl.hashCode();
    h *= 1000003;
    h ^= des.hashCode();
    h *= 1000003;
    h ^= status;
    return h;
  }

  /**
   * The text uses the field names (userId, subId, des) rather than the JSON keys.
   */
  @Override
  public String toString() {
    return "SubUser{"
           + "userId=" + userId + ", "
           + "subId=" + subId + ", "
           + "name=" + name + ", "
           + "avatarUrl=" + avatarUrl + ", "
           + "des=" + des + ", "
           + "status=" + status
           + "}";
  }
}
