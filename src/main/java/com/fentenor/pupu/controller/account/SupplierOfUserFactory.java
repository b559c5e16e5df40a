/*
 * Wraps a user in a SocialBindJob.UserProvider that returns the captured reference; SocialBindJob
 * posts it for keys that are not phone-like.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserOwner;

public final class SupplierOfUserFactory {

    public static SocialBindJob.UserProvider supplierOfUser(final UserOwner user) {
        return new SocialBindJob.UserProvider() {

            @Override
            public UserOwner getUser() {
                return user;
            }
        };
    }
}
