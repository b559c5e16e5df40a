/*
 * Loads the signed-in account with getAccountCommon. On a failed response it first posts the
 * server message as a sticky StringHolder and then calls checkSuccess. On success it hands the
 * user to CardActionHelper and posts an anonymous UserProvider that reads the user from the same
 * response.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.payload.StringHolder;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;

public class CurrentUserJob extends BaseTask implements ResponseHandler {

    public CurrentUserJob() {
    }

    @Override
    public void execute() {
        final UserRecord userRecord =
                ServiceFacade.getInstance().getApiService().getAccountCommon();
        // This test runs before checkSuccess, so the message is posted whatever checkSuccess then
        // does with the failed response.
        if (!userRecord.isSuccess()) {
            // A refused token: the launcher shows the server's message, then clears the token.
            ServiceFacade.eventBus().postSticky(new StringHolder(userRecord.getMessage()));
        }
        userRecord.checkSuccess();
        deliver(UserRecord.userOf(userRecord));
        // The provider reads the record on each getUser call instead of copying the user now; the
        // field is private and not reassigned in this file, so both calls give the same object.
        ServiceFacade.eventBus().post(new UserProvider() {
            @Override
            public UserOwner getUser() {
                return UserRecord.userOf(userRecord);
            }
        });
    }

    public static class UserRecord extends BaseResponse {

        @SerializedName("user")
        private UserOwner mUser;

        /**
         * A static accessor that lets code in this class read the private Gson field.
         */
        static UserOwner userOf(final UserRecord record) {
            return record.mUser;
        }

    }

    @Override
    public void deliver(final UserOwner userOwner) {
        CardActionHelper.dispatchAction(this, userOwner);
    }

    public interface UserProvider {

        UserOwner getUser();
    }
}
