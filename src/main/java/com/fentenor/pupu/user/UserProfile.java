package com.fentenor.pupu.user;

import com.fentenor.pupu.model.PUUser;

/**
 * A user as other users see it. Replies deserialize it as ActivityFeed; the signed-in user
 * (UserOwner) is one too.
 */
public interface UserProfile {
    long getId();

    String getName();

    String getAvatarUrl();

    String getDescription();

    /** The last sign-in time; 0 for a user seen by others. */
    long getTimestamp();

    int getGender();

    /** True when the signed-in user follows this user. */
    boolean getHasFollow();

    /** False for a user who can't be followed. */
    boolean isFollowEnabled();

    default String getAvatar() {
        return getAvatarUrl();
    }

    /**
     * Gender 1 is male and 2 female.
     */
    default boolean isMale() {
        return getGender() == PUUser.GENDER_MALE_TYPE;
    }
}
