package com.fentenor.pupu.event.user;

/**
 * Result of following or unfollowing a user.
 */
public class PUFollowUserEvent {

    public long userId;

    /** True when the user was followed, false when unfollowed. */
    public boolean toFollow;

    public String message;
}
