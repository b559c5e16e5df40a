/*
 * Fetches a user by numeric id through updatePriorityPreference, hands the returned user to
 * CardActionHelper, then posts it on the event bus wrapped in an AccountDetailJob.UserProvider.
 * The nested response type is what the API service returns for this call, with the "user" JSON key
 * mapped to its user owner.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class AccountDetailJob extends BaseTask implements ResponseHandler {

    private final int userId;

    public AccountDetailJob(int userId) {
        this.userId = userId;
    }

    @Override
    public void execute() {
        final UserRecord userRecord = ServiceFacade.getInstance().getApiService()
                .updatePriorityPreference(userId);
        userRecord.checkSuccess();
        // deliver runs before the event is posted, so the helper sees the user first; both get the
        // same object, which Gson leaves null if the response had no "user" key.
        deliver(userRecord.mUserOwner);
        ServiceFacade.eventBus()
                .post(UserResultSupplierFactory.supplierOfUser(userRecord.mUserOwner));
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
