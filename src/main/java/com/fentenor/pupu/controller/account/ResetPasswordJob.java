/*
 * Calls validatePassword with an account key and, once checkSuccess returns, posts a new Stub
 * event that holds no data from the response.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.payload.Stub;

public class ResetPasswordJob extends BaseTask {

    private String accountKey;

    public ResetPasswordJob(String accountKey) {
        this.accountKey = accountKey;
    }

    @Override
    public void execute() {
        ServiceFacade.getInstance().getApiService()
                .validatePassword(accountKey)
                .checkSuccess();
        ServiceFacade.eventBus().post(new Stub());
    }
}
