/*
 * Sends a user key to renewInvitationUser, hands the returned user to CardActionHelper, and posts
 * a memberless ResultProvider from NoopDeviceFactory.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class UserFetchJob extends BaseTask implements ResponseHandler {

    private final String userKey;

    public UserFetchJob(final String userKey) {
        this.userKey = userKey;
    }

    @Override
    public void execute() {
        final UserRecord userRecord = ServiceFacade.getInstance().getApiService()
                .renewInvitationUser(userKey);
        userRecord.checkSuccess();
        // deliver runs before the marker event is posted, so the helper has the user first; a
        // missing "user" key gives it null.
        deliver(userRecord.mUserOwner);
        ServiceFacade.eventBus().post(NoopDeviceFactory.create());
    }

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
