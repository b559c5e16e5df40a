/*
 * Callback for delivering a user profile, with a nested provider that supplies one on request.
 */
package com.fentenor.pupu.api;

import com.fentenor.pupu.user.UserOwner;

public interface ResponseHandler  {

    interface ResponseProvider  {
        UserOwner getResult();
    }

    void deliver(UserOwner userProfile);
}
