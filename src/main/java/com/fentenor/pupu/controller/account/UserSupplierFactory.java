package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserProfile2;

public final class UserSupplierFactory {

    /**
     * Wraps a user as FetchUserProfileJob.UserProvider. getUser returns that same instance.
     */
    public static FetchUserProfileJob.UserProvider userSupplier(final UserProfile2 user) {
        return new FetchUserProfileJob.UserProvider() {
            @Override
            public UserProfile2 getUser() {
                return user;
            }
        };
    }
}
