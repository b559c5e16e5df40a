package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.user.UserProfile2;

public final class UserOwnerSupplierFactory {

    /**
     * getUser reads the holder's field on every call, so later changes to the holder show through.
     */
    public static UserOwnerProvider userOwnerSupplier(final UserOwnerHolder userOwnerHolder) {
        return new UserOwnerProvider() {
            @Override
            public UserProfile2 getUser() {
                return userOwnerHolder.mUserOwner;
            }
        };
    }
}
