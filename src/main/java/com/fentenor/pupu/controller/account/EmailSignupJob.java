/*
 * Sends a username, password and email to updateMobileBind, passes the returned user to
 * CardActionHelper, and then posts an event from ResultFactory. The user leaves this job only
 * through deliver.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.account.UserResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;

public class EmailSignupJob extends BaseTask implements ResponseHandler {

    private String username;
    private String password;
    private String email;

    public EmailSignupJob(String username, String password, String email) {
        this.username = username;
        this.password = password;
        this.email = email;
    }

    @Override
    public void execute() {
        final UserResponse userResponse = ServiceFacade.getInstance().getApiService()
                .updateMobileBind(this.username, this.password, this.email);
        userResponse.checkSuccess();
        deliver(userResponse.user);
        // ResultFactory.create is called with no arguments, so nothing from this response is
        // handed to it.
        ServiceFacade.eventBus().post(ResultFactory.create());
    }

    @Override
    public void deliver(final UserOwner result) {
        CardActionHelper.dispatchAction(this, result);
    }
}
