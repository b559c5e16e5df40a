/*
 * Builds a UserOwnerProvider that reads the holder's field on each getUser call, so it reflects
 * the holder at the time of the read rather than when the provider was built.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserOwner;

public final class UserOwnerSupplierFactory {

    public static UserOwnerProvider userOwnerSupplier(final UserOwnerHolder userOwnerHolder) {
        return new UserOwnerProvider() {
            @Override
            public UserOwner getUser() {
                return userOwnerHolder.mUserOwner;
            }
        };
    }
}
