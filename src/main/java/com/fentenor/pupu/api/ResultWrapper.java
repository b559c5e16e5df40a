package com.fentenor.pupu.api;

import com.fentenor.pupu.user.UserProfile2;

public final class ResultWrapper {
    /**
     * The provider keeps this reference and getResult returns it unchanged, null included.
     */
    public static ResponseHandler.ResponseProvider wrapResult(final UserProfile2 userProfile) {
        return new ResponseHandler.ResponseProvider() {
            @Override
            public UserProfile2 getResult() {
                return userProfile;
            }
        };
    }
}
