package com.fentenor.pupu.api;

import com.fentenor.pupu.user.UserProfile2;

/**
 * deliver takes a profile directly; ResponseProvider hands one out through getResult.
 */
public interface ResponseHandler  {

    interface ResponseProvider  {
        UserProfile2 getResult();
    }

    void deliver(UserProfile2 userProfile);
}
