/*
 * Requests a mobile validation code for an account key under one of five fixed action types. Once
 * the response passes checkSuccess, it posts an empty marker event. The static factories pick the
 * action type, so each instance is bound to one kind of request before execute runs.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;

public class AccountActionJob extends BaseTask {

    private final String accountKey;
    private final String actionType;

    /**
     * Private so callers must go through the named factories, which keeps the action type to one
     * of their five literals.
     */
    private AccountActionJob(final String accountKey, final String actionType) {
        this.accountKey = accountKey;
        this.actionType = actionType;
    }

    public static AccountActionJob bindOf(final String accountKey) {
        return new AccountActionJob(accountKey, "BIND");
    }

    public static AccountActionJob forgetOf(final String accountKey) {
        return new AccountActionJob(accountKey, "FORGET");
    }

    public static AccountActionJob signInOf(final String accountKey) {
        return new AccountActionJob(accountKey, "SIGNIN");
    }

    public static AccountActionJob registerOf(final String accountKey) {
        return new AccountActionJob(accountKey, "REG");
    }

    public static AccountActionJob unbindOf(final String accountKey) {
        return new AccountActionJob(accountKey, "UPBIND");
    }

    @Override
    public void execute() {
        final BaseResponse baseResponse = ServiceFacade.getInstance().getApiService()
                .sendMobileValidCode(accountKey, actionType);
        // The marker event is posted only after checkSuccess returns for this response.
        baseResponse.checkSuccess();
        ServiceFacade.eventBus()
                .post(NoopActionFactory.create());
    }

    /**
     * Has no members, so the posted event carries no data and subscribers can react only to its
     * type.
     */
    public interface ActionResultProvider {

    }

}
