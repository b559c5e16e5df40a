/*
 * Checks a mobile code for an account key with validateMobileCode and, once checkSuccess returns,
 * posts an event built from the key and code.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.payload.EventFactory;

public class ChangeCredentialJob extends BaseTask {

    private final String accountKey;
    private final String value;

    public ChangeCredentialJob(final String accountKey, final String value) {
        this.accountKey = accountKey;
        this.value = value;
    }


    @Override
    public void execute() {

        ServiceFacade.getInstance().getApiService()
                .validateMobileCode(accountKey, value)
                .checkSuccess();
        // Uses the same EventFactory.create call as AccountVerifyJob, fed with the inputs rather
        // than the response.
        ServiceFacade.eventBus().post(EventFactory.create(accountKey, value));
    }
}
