/*
 * Sends a validation code for an account key through sendValidCode and, once checkSuccess returns,
 * posts a SendEmailVerificationEvent. The action type starts as null and is set by a fluent use
 * method called before execute.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.account.SendEmailVerificationEvent;

public class SetAccountActionJob extends BaseTask {

    private String accountKey;
    /**
     * Stays null unless a use method runs; the last call wins, so useBind().useForget() sends
     * "FORGET".
     */
    private String actionType;

    public SetAccountActionJob(String accountKey) {
        this.accountKey = accountKey;
    }

    @Override
    public void execute() {
        ServiceFacade.getInstance().getApiService()
                .sendValidCode(accountKey, actionType)
                .checkSuccess();
        ServiceFacade.eventBus().post(new SendEmailVerificationEvent());
    }

    public SetAccountActionJob useBind() {
        actionType = "BIND";
        return this;
    }

    public SetAccountActionJob useForget() {
        actionType = "FORGET";
        return this;
    }

    public SetAccountActionJob useSignIn() {
        actionType = "SIGNIN";
        return this;
    }

    public SetAccountActionJob useRegister() {
        actionType = "REG";
        return this;
    }

    public SetAccountActionJob useUnbind() {
        actionType = "UPBIND";
        return this;
    }

}
