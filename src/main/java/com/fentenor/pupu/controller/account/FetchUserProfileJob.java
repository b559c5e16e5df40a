/*
 * Fetches a user by numeric id through updateGenderPreference, passes it to CardActionHelper, then
 * posts it wrapped in a FetchUserProfileJob.UserProvider built by UserSupplierFactory. This job
 * declares its own provider interface, so the type of the posted event identifies this job even
 * though its getUser method matches the other fetch jobs'.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class FetchUserProfileJob extends BaseTask implements ResponseHandler {

    private final int userId;

    public FetchUserProfileJob(int userId) {
        this.userId = userId;
    }

    @Override
    public void execute() {
        final UserRecord userRecord = ServiceFacade.getInstance().getApiService()
                .updateGenderPreference(userId);
        userRecord.checkSuccess();
        deliver(userRecord.mUserOwner);
        ServiceFacade.eventBus()
                .post(UserSupplierFactory.userSupplier(userRecord.mUserOwner));
    }

    /**
     * The response shape for this call: Gson fills the private field from the "user" key, and the
     * enclosing job reads it directly.
     */
    public static class UserRecord extends BaseResponse {

        @SerializedName("user")
        private UserOwner mUserOwner;
    }

    @Override
    public void deliver(final UserOwner result) {
        CardActionHelper.dispatchAction(this, result);
    }

    public interface UserProvider {

        UserOwner getUser();
    }
}
