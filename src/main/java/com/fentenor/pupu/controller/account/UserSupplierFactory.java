/*
 * Wraps a user in the FetchUserProfileJob.UserProvider that FetchUserProfileJob posts; getUser
 * returns the captured reference.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserOwner;

public final class UserSupplierFactory {

    public static FetchUserProfileJob.UserProvider userSupplier(final UserOwner user) {
        return new FetchUserProfileJob.UserProvider() {
            @Override
            public UserOwner getUser() {
                return user;
            }
        };
    }
}
