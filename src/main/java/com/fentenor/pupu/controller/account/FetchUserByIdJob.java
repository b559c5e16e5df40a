/*
 * Fetches a user by numeric id through updateDistancePreference, hands it to CardActionHelper, and
 * posts it wrapped by UserProviderFactory.of. The flow matches AccountDetailJob and
 * FetchUserProfileJob; only the endpoint and the factory used for the posted event differ.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchUserByIdJob extends BaseTask implements ResponseHandler {

    private final int userId;

    public FetchUserByIdJob(int userId) {
        this.userId = userId;
    }

    @Override
    public void execute() {
        final UserRecord userRecord = ServiceFacade.getInstance().getApiService().updateDistancePreference(userId);
        userRecord.checkSuccess();
        // The user is delivered before the event is posted; a missing "user" key leaves it null
        // for both.
        deliver(userRecord.mUserOwner);
        ServiceFacade.eventBus().post(UserProviderFactory.of(userRecord.mUserOwner));
    }

    public static class UserRecord extends BaseResponse {

        @SerializedName("user")
        private UserOwner mUserOwner;
    }

    @Override
    public void deliver(final UserOwner userOwner) {
        CardActionHelper.dispatchAction(this, userOwner);
    }


    public interface UserProvider {

        UserOwner getUser();
    }

}
