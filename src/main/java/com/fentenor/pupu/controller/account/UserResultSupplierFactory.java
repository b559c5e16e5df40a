/*
 * Wraps a user in the AccountDetailJob.UserProvider that AccountDetailJob posts; getUser returns
 * the captured reference.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserOwner;

public final class UserResultSupplierFactory {

    public static AccountDetailJob.UserProvider supplierOfUser(final UserOwner user) {
        return new AccountDetailJob.UserProvider() {
            @Override
            public UserOwner getUser() {
                return user;
            }
        };
    }
}
