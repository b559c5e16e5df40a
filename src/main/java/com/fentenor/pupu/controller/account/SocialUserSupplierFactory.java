/*
 * Wraps a user in a SocialBindJob.SocialUserProvider whose getUser returns the captured reference;
 * SocialBindJob posts it for phone-like keys.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserOwner;

public final class SocialUserSupplierFactory {

    public static SocialBindJob.SocialUserProvider supplierOfUser(final UserOwner user) {
        return new SocialBindJob.SocialUserProvider() {

            @Override
            public UserOwner getUser() {
                return user;
            }
        };
    }
}
