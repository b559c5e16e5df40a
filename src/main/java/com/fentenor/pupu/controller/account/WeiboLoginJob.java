/*
 * Logs in through loginWeibo, sending a user key, the token, expiry time, refresh token and uid
 * from a Weibo SDK Oauth2AccessToken, and a fixed string. On success it hands the user to
 * CardActionHelper and posts an anonymous UserProvider over the same response.
 */
package com.fentenor.pupu.controller.account;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.response.base.BaseResponse;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboLoginJob extends BaseTask implements ResponseHandler {

    private final String userKey;
    private final Oauth2AccessToken accessToken;

    public WeiboLoginJob(String userKey, Oauth2AccessToken accessToken) {
        this.userKey = userKey;
        this.accessToken = accessToken;
    }

    @Override
    public void execute() {
        // All four token fields are read while building the arguments, so a null access token
        // fails here before any request is sent.
        final LoginResult result = ServiceFacade.getInstance().getApiService().loginWeibo
                (userKey, accessToken.getToken(), accessToken.getExpiresTime(),
                        accessToken.getRefreshToken(), "follow_app_official_microblog",
                        accessToken.getUid());
        result.checkSuccess();
        deliver(result.mUserOwnerImp);
        ServiceFacade.eventBus().post(new UserProvider() {
            @Override
            public UserOwner getUser() {
                return result.mUserOwnerImp;
            }
        });
    }

    public @interface ActionLimit {

    }

    @Override
    public void deliver(final UserOwner userOwner) {
        CardActionHelper.dispatchAction(this, userOwner);
    }

    public interface UserProvider {

        UserOwner getUser();
    }

    /**
     * Gson fills the user and the "newRegistration" flag; the flag stays false when its key is
     * absent.
     */
    public static class LoginResult extends BaseResponse {

        @SerializedName("user")
        private UserOwner mUserOwnerImp;

        @SerializedName("newRegistration")
        private boolean mIsNewRegistration;
    }
}
