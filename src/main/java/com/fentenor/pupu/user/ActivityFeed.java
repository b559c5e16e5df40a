package com.fentenor.pupu.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fentenor.pupu.model.Premium;

/**
 * A user as others see it: name, avatar, description, gender, premium and follow state.
 * UserValue.UserTypeAdapter reads and writes it.
 */
public abstract class ActivityFeed implements UserProfile, PremiumHolder {

  public static TypeAdapter<ActivityFeed> typeAdapter(Gson gson) {
    return new UserValue.UserTypeAdapter(gson);
  }

  public abstract Premium getPremium();

  public abstract boolean getHasFollow();

  public abstract boolean isFollowEnabled();

  public abstract long getId();

  public abstract String getName();

  public abstract String getAvatarUrl();

  public abstract String getDescription();

  public abstract int getGender();

  @Override
  public long getTimestamp() {
    return 0;
  }
}
