/*
 * Sends an open id and a second string to registerUser, passes the returned user to
 * CardActionHelper, and then posts a memberless ResultProvider from NoopAccountFactory.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class SocialLoginJob extends BaseTask implements ResponseHandler {

    private final String openId;
    private final String token;

    /**
     * The second argument is stored as token and sent as registerUser's second parameter.
     */
    public SocialLoginJob(String openId, String platform) {
        this.openId = openId;
        this.token = platform;
    }

    @Override
    public void execute() {
        final UserRecord userRecord = ServiceFacade.getInstance().getApiService()
                .registerUser(openId, token);
        userRecord.checkSuccess();
        deliver(userRecord.mUserOwner);
        ServiceFacade.eventBus()
                .post(NoopAccountFactory.create());
    }

    /**
     * Gson maps the "user" key into this private field, which the enclosing job reads directly.
     */
    public static class UserRecord extends BaseResponse {

        @SerializedName("user")
        private UserOwner mUserOwner;
    }

    @Override
    public void deliver(final UserOwner result) {
        CardActionHelper.dispatchAction(this, result);
    }

    public interface ResultProvider {

    }
}
