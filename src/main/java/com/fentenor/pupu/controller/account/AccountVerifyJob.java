/*
 * Validates a code for an account key with validateCode and, once that response passes
 * checkSuccess, posts an event built from the same key and code.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.payload.EventFactory;

public class AccountVerifyJob extends BaseTask {

    private String accountKey;
    private String value;

    public AccountVerifyJob(String accountKey, String value) {
        this.accountKey = accountKey;
        this.value = value;
    }

    @Override
    public void execute() {
        ServiceFacade.getInstance().getApiService()
                .validateCode(accountKey, value)
                .checkSuccess();
        // The event is built from the inputs rather than from the response, so subscribers get
        // back exactly what was sent.
        ServiceFacade.eventBus().post(EventFactory.create(accountKey, value));
    }

}
