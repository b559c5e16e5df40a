/*
 * Sends a username and password to loginByCode, passes the returned user to CardActionHelper, and
 * then posts a memberless RefreshResultProvider from NoopUserFactory. The event's type alone
 * signals that the login passed; the user itself leaves this job through deliver.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class PasswordLoginJob extends BaseTask implements ResponseHandler {

    private final String username;
    private final String password;

    public PasswordLoginJob(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public void execute() {
        final UserRecord userRecord = ServiceFacade.getInstance().getApiService()
                .loginByCode(username, password);
        userRecord.checkSuccess();
        deliver(userRecord.mUserOwner);
        ServiceFacade.eventBus()
                .post(NoopUserFactory.create());
    }

    /**
     * Gson maps the "user" key into the private field read by execute; a missing key leaves it
     * null for deliver.
     */
    public static class UserRecord extends BaseResponse {

        @SerializedName("user")
        private UserOwner mUserOwner;
    }

    @Override
    public void deliver(final UserOwner result) {
        CardActionHelper.dispatchAction(this, result);
    }

    public interface RefreshResultProvider {

    }
}
