/*
 * Wraps a user profile in a ResponseProvider whose getResult returns that same captured reference,
 * null included.
 */
package com.fentenor.pupu.api;

import com.fentenor.pupu.user.UserOwner;

public final class ResultWrapper {
    public static ResponseHandler.ResponseProvider wrapResult(final UserOwner userProfile) {
        return new ResponseHandler.ResponseProvider() {
            @Override
            public UserOwner getResult() {
                return userProfile;
            }
        };
    }
}
