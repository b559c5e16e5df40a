/*
 * Sends a phone number, code and password to updateEmailBind, passes the returned user to
 * CardActionHelper, and posts an event from ResultFactory, the same factory EmailSignupJob uses.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.account.UserResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;

public class PhoneSignupJob extends BaseTask implements ResponseHandler {

    private String phone;
    private String code;
    private String password;

    public PhoneSignupJob(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;
    }

    @Override
    public void execute() {
        final UserResponse userResponse = ServiceFacade.getInstance().getApiService()
                .updateEmailBind(this.phone, this.code, this.password);
        userResponse.checkSuccess();
        // deliver comes right after checkSuccess and before the event, the same order the other
        // user jobs follow.
        deliver(userResponse.user);
        ServiceFacade.eventBus().post(ResultFactory.create());
    }

    @Override
    public void deliver(final UserOwner result) {
        CardActionHelper.dispatchAction(this, result);
    }
}
