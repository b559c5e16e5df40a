/*
 * Logs in or registers through registerWeixin, using an account key and the fields of a fetched
 * profile. It hands the returned user to CardActionHelper and then posts an anonymous UserProvider
 * over the same response. The nested LoginResult is the response type for this call.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.wechat.UserInfoResponse;

public class OpenIdLoginJob extends BaseTask implements ResponseHandler {

    private final String accountKey;
    private final UserInfoResponse profile;

    public OpenIdLoginJob(String accountKey, UserInfoResponse profile) {
        this.accountKey = accountKey;
        this.profile = profile;
    }

    @Override
    public void execute() {
        // Every profile field is read while building the arguments, so a null profile fails here
        // before any request is sent.
        final LoginResult result = ServiceFacade.getInstance().getApiService().registerWeixin
                (accountKey, profile.openid,
                        profile.nickname, profile.sex,
                        profile.province, profile.city,
                        profile.country, profile.headimgurl,
                        profile.unionid);
        result.checkSuccess();
        deliver(result.mUserOwnerImp);
        // The provider reads the result's user on each call; it is the same object already passed
        // to deliver.
        ServiceFacade.eventBus().post(new UserProvider() {
            @Override
            public UserOwner getUser() {
                return result.mUserOwnerImp;
            }
        });
    }

    @Override
    public void deliver(final UserOwner userOwner) {
        CardActionHelper.dispatchAction(this, userOwner);
    }

    public interface UserProvider {

        UserOwner getUser();
    }

    /**
     * Gson fills both private fields from the "user" and "newRegistration" JSON keys; the boolean
     * stays false when its key is absent.
     */
    public static class LoginResult extends BaseResponse {

        @SerializedName("user")
        private UserOwner mUserOwnerImp;

        @SerializedName("newRegistration")
        private boolean mIsNewRegistration;
    }
}
