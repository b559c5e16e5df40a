/*
 * Publishes a user profile on the shared event bus, wrapped as a ResponseProvider for subscribers
 * to read.
 */
package com.fentenor.pupu.api;

import com.fentenor.pupu.user.UserOwner;

public final class CardActionHelper {
    // Posts the wrapped profile result
    public static void dispatchAction(final ResponseHandler callback, final UserOwner userProfile) {
        ServiceFacade.eventBus().post(ResultWrapper.wrapResult(userProfile));
    }
}
