package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserProfile2;

public final class SupplierOfUserFactory {

    /**
     * Wraps a user as SocialBindJob.UserProvider, the type SocialBindJob posts for keys that are
     * not phones.
     */
    public static SocialBindJob.UserProvider supplierOfUser(final UserProfile2 user) {
        return new SocialBindJob.UserProvider() {

            @Override
            public UserProfile2 getUser() {
                return user;
            }
        };
    }
}
