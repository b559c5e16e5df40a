/*
 * Sends a username and password to updatePassword, passes the returned user to CardActionHelper,
 * and then posts the whole UserResponse on the event bus. Jobs in this package that wrap the user
 * in a provider behave differently: here subscribers receive the response object itself.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.account.UserResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;

public class CredentialLoginJob extends BaseTask implements ResponseHandler {

    private String username;
    private String password;

    public CredentialLoginJob(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public void execute() {
        final UserResponse userResponse = ServiceFacade.getInstance().getApiService().updatePassword
                (this.username, this.password);
        userResponse.checkSuccess();
        deliver(userResponse.user);
        // Posting the response rather than only its user leaves the response's other fields open
        // to subscribers.
        ServiceFacade.eventBus().post(userResponse);
    }

    @Override
    public void deliver(final UserOwner result) {
        CardActionHelper.dispatchAction(this, result);
    }
}
