/*
 * AutoValue record of a subscribed user read through Gson, with ids, name, avatar, description and
 * a follow status where 2 means two-way.
 */
package com.fentenor.pupu.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SubUser {

  /**
   * 1 表示单向关注，2 表示双向关注
   */
  private static final int STATUS_ONE_WAY = 1;
  private static final int STATUS_TWO_WAY = 2;

  @SerializedName("subs_id")
  public abstract int getSubsId();

  @SerializedName("id")
  public abstract long getId();

  @SerializedName("name")
  public abstract String getName();

  @SerializedName("avatar_url")
  public abstract String getAvatarUrl();

  @SerializedName("description")
  abstract String getDescription();

  @SerializedName("status")
  abstract int getStatus();

  /**
   * Any status other than 2, including 1, gives false.
   */
  public boolean isTwoWay() {
    return  getStatus() == STATUS_TWO_WAY;
  }

  public static TypeAdapter<SubUser> typeAdapter(Gson gson) {
    return new AutoValue_SubUser.GsonTypeAdapter(gson);
  }
}
