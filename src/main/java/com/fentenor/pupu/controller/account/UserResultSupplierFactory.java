package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserProfile2;

public final class UserResultSupplierFactory {

    /**
     * Wraps a user as AccountDetailJob.UserProvider. getUser returns that same instance.
     */
    public static AccountDetailJob.UserProvider supplierOfUser(final UserProfile2 user) {
        return new AccountDetailJob.UserProvider() {
            @Override
            public UserProfile2 getUser() {
                return user;
            }
        };
    }
}
