/*
 * Signs in with an account key and an access token and hands the returned user to
 * CardActionHelper. It then posts the user wrapped in one of two provider types, chosen by the
 * shape of the account key. The two nested interfaces declare the same method, so only the type of
 * the posted event shows which kind of key was used.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.util.FormatUtils;

public class SocialBindJob extends BaseTask implements ResponseHandler {

    private final String accountKey;
    private final String accessToken;

    public SocialBindJob(String accountKey, String accessToken) {
        this.accountKey = accountKey;
        this.accessToken = accessToken;
    }

    @Override
    public void execute() {
        final UserRecord userResult = ServiceFacade.getInstance().getApiService()
                .signIn(accountKey, accessToken);
        userResult.checkSuccess();
        deliver(userResult.mUserOwner);
        // Example: a key that FormatUtils.isValidPhone accepts yields a SocialUserProvider; any
        // other key yields a UserProvider, and both wrap the same user.
        ServiceFacade
                .eventBus()
                .post(FormatUtils.isValidPhone(accountKey)
                        ? SocialUserSupplierFactory.supplierOfUser(userResult.mUserOwner)
                        : SupplierOfUserFactory.supplierOfUser(userResult.mUserOwner));

    }

    public static class UserRecord extends BaseResponse {

        @SerializedName("user")
        private UserOwner mUserOwner;
    }

    public interface UserProvider {

        UserOwner getUser();
    }

    public interface SocialUserProvider {

        UserOwner getUser();
    }

    @Override
    public void deliver(final UserOwner userOwner) {
        CardActionHelper.dispatchAction(this, userOwner);
    }
}
