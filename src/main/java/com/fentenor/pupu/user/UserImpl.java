/*
 * Immutable user value with eight fields: premium, two follow flags, a numeric id, name, avatar
 * URL, description and gender. The constructor refuses a null premium, name, avatarUrl or
 * description, which lets equals, hashCode and toString dereference them freely. equals accepts
 * any ActivityFeed and compares through its getters, while hashCode mixes the same eight fields in
 * the same order, so two UserImpl instances with equal fields hash alike.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.Premium;

abstract class UserImpl extends ActivityFeed {
  UserImpl(Premium premium, boolean hasFollow, boolean followEnabled, long id, String name,
      String avatarUrl, String description, int gender) {
    // Checks run premium, name, avatarUrl, description in that order, so the first null found
    // decides the message; a null name together with a null description reports "Null getName".
    if (premium == null) {
      throw new NullPointerException("Null getPremium");
    } else {
      this.premium = premium;
      this.hasFollow = hasFollow;
      this.followEnabled = followEnabled;
      this.id = id;
      if (name == null) {
        throw new NullPointerException("Null getName");
      } else {
        this.name = name;
        if (avatarUrl == null) {
          throw new NullPointerException("Null getAvatarUrl");
        } else {
          this.avatarUrl = avatarUrl;
          if (description == null) {
            throw new NullPointerException("Null getDes");
          } else {
            this.description = description;
            this.gender = gender;
          }
        }
      }
    }
  }
  @Override
  @SerializedName("gender") public int getGender() {
    return this.gender;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ActivityFeed) {
      ActivityFeed that = (ActivityFeed)o;
      // Object fields are compared with equals and primitive fields with ==, all read from the
      // other side through its getters.
      return this.premium.equals(that.getPremium()) && this.hasFollow == that.getHasFollow() && this.followEnabled == that.isFollowEnabled() && this.id == that.getId() && this.name.equals(that.getName()) && this.avatarUrl.equals(that.getAvatarUrl()) && this.description.equals(that.getDescription()) && this.gender == that.getGender();
    } else {
      return false;
    }
  }
  @Override
  @SerializedName("name") public String getName() {
    return this.name;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.premium.hashCode();
    h *= 1000003;
    // Booleans hash as 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
    h ^= this.hasFollow ? 1231 : 1237;
    h *= 1000003;
    h ^= this.followEnabled ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves; id 4294967297 (2^32 + 1)
    // gives 1 ^ 1 in the low bits, so it contributes 0.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.avatarUrl.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.gender;
    return h;
  }
  @Override
  @SerializedName("id") public long getId() {
    return this.id;
  }
  @Override
  @SerializedName("avatar_url") public String getAvatarUrl() {
    return this.avatarUrl;
  }
  @Override
  @SerializedName("followEnabled") public boolean isFollowEnabled() {
    return this.followEnabled;
  }
  @Override
  @SerializedName("premium") public Premium getPremium() {
    return this.premium;
  }
  @Override
  @SerializedName("hasFollow") public boolean getHasFollow() {
    return this.hasFollow;
  }
  @Override
  @SerializedName("description") public String getDescription() {
    return this.description;
  }

  @Override
  public String toString() {
    // Labels differ from field names, for example id prints as getSid and description as getDes,
    // so search logs by these labels.
    return "UserImp{getPremium=" + this.premium + ", hasFollow=" + this.hasFollow + ", isFollowEnabled=" + this.followEnabled + ", getSid=" + this.id + ", getName=" + this.name + ", getAvatarUrl=" + this.avatarUrl + ", getDes=" + this.description + ", getGender=" + this.gender + "}";
  }

  private final Premium premium;
  private final boolean hasFollow;
  private final boolean followEnabled;
  private final long id;
  private final String name;
  private final String avatarUrl;
  private final String description;
  private final int gender;
}
