package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserProfile2;

public final class SocialUserSupplierFactory {

    /**
     * Wraps a user as SocialBindJob.SocialUserProvider, which is posted when the bound key is a
     * phone.
     */
    public static SocialBindJob.SocialUserProvider supplierOfUser(final UserProfile2 user) {
        return new SocialBindJob.SocialUserProvider() {

            @Override
            public UserProfile2 getUser() {
                return user;
            }
        };
    }
}
