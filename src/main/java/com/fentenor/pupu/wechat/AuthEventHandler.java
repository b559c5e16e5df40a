/*
 * Completes WeChat sign-in once the WeChat app returns an authorization code. onResp checks the
 * auth result, and fetchAccessToken exchanges the code for an access token and openid.
 * fetchUserInfo then uses those to load the user's profile and hands it, with the original state,
 * to the account service. The two HTTP calls are chained through Retrofit callbacks, so the second
 * starts only after the first succeeds. An HTTP failure, empty body or nonzero errcode in either
 * call posts a PUWechatAuthFailedEvent on the event bus instead.
 */
package com.fentenor.pupu.wechat;

import android.text.TextUtils;
import android.util.Log;

import com.fentenor.pupu.api.GsonFactory;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.account.PUWechatAuthFailedEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthEventHandler implements WxEventHandler {

    /** The sign-in host is a setting, as the app's server is (ApiClient); WeChat's by default. */
    public static final String BASE_URL_PROPERTY = "pupu.wechat.baseUrl";
    /**
     * Environment variable consulted only when the system property is unset or empty.
     */
    public static final String BASE_URL_ENV = "PUPU_WECHAT_BASE_URL";

    /**
     * Retrofit client for the two OAuth endpoints, built once per handler in the constructor.
     */
    private final WeChatApi service;

    /**
     * Resolves the base URL in order: system property, then environment variable, then WeChat's
     * public API host. TextUtils.isEmpty treats null and an empty string alike, so an empty
     * property falls through to the environment variable.
     */
    public AuthEventHandler() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            url = System.getenv(BASE_URL_ENV);
        }
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(TextUtils.isEmpty(url) ? "https://api.weixin.qq.com" : url);
        // The converter uses the app's shared Gson instance, so the token and profile replies are
        // parsed with the same settings as the app's own responses.
        builder.addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()));
        service = builder.build().create(WeChatApi.class);
    }

    /**
     * Exchanges the one-time authorization code for an access token. state is not used here and is
     * only carried forward so it can reach onWechatAuthorized.
     */
    private void fetchAccessToken(String code, String state) {
        service.getAccessToken("YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET", code)
                .enqueue(new Callback<AccessTokenResponse>() {

                    @Override
                    public void onResponse(Call<AccessTokenResponse> call,
                                           Response<AccessTokenResponse> response) {
                        // Retrofit gives a null body for a non-2xx status, so that case counts as
                        // a failed sign-in and the status code is logged.
                        final AccessTokenResponse accessTokenInfo = response.body();
                        if (accessTokenInfo == null) {
                            Log.e("AuthEventHandler", "getAccessToken http " + response.code());
                            ServiceFacade.eventBus().post(new PUWechatAuthFailedEvent());
                            return;
                        }
                        final int errcode = accessTokenInfo.errcode;
                        final String accessToken = accessTokenInfo.accessToken;
                        final String openId = accessTokenInfo.openid;

                        // Errors come back inside a readable reply, so errcode decides success: 0
                        // means success. A reply without an errcode field leaves the int at its
                        // default of 0 and is also treated as success.
                        if (errcode == 0) {
                            fetchUserInfo(accessToken, openId, state);
                        } else {
                            Log.e("AuthEventHandler",
                                    "getAccessToken error code " + errcode);
                            ServiceFacade.eventBus().post(new PUWechatAuthFailedEvent());
                        }
                    }

                    // Network errors and replies that could not be converted end up here, and the
                    // sign-in is reported as failed.
                    @Override
                    public void onFailure(Call<AccessTokenResponse> call,
                                          Throwable t) {
                        Log.e("AuthEventHandler", "getAccessToken error " + t.getMessage());
                        ServiceFacade.eventBus().post(new PUWechatAuthFailedEvent());
                    }
                });
    }

    /**
     * Loads the profile for the given token and openid. Only a reply with errcode 0 reaches the
     * account service, together with the state from the auth response.
     */
    private void fetchUserInfo(String accessToken, String openId, String state) {
        service.getUserInfo(accessToken, openId).enqueue(new Callback<UserInfoResponse>() {

            @Override
            public void onResponse(Call<UserInfoResponse> call,
                                   Response<UserInfoResponse> response) {
                final UserInfoResponse userInfo = response.body();
                if (userInfo == null) {
                    Log.w("AuthEventHandler", "getUserInfo http " + response.code());
                    ServiceFacade.eventBus().post(new PUWechatAuthFailedEvent());
                    return;
                }
                if (userInfo.errcode == 0) {
                    ServiceFacade.accountService().onWechatAuthorized(state, userInfo);
                } else {
                    Log.w("AuthEventHandler", "getUserInfo error code " + userInfo.errcode);
                    ServiceFacade.eventBus().post(new PUWechatAuthFailedEvent());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                Log.w("AuthEventHandler", "getUserInfo error " + t.getMessage());
                ServiceFacade.eventBus().post(new PUWechatAuthFailedEvent());
            }
        });
    }

    /**
     * Entry point from WxEventRouter, which passes only COMMAND_SENDAUTH responses here; that is
     * what lets the cast to SendAuth.Resp hold. A non-OK errCode is logged and no token request is
     * made.
     */
    @Override
    public void onResp(BaseResp resp) {
        final SendAuth.Resp authResp = (SendAuth.Resp) resp;

        final int errCode = authResp.errCode;
        final String code = authResp.code;
        final String state = authResp.state;

        if (errCode == BaseResp.ErrCode.ERR_OK) {
            fetchAccessToken(code, state);
        } else {
            Log.e("AuthEventHandler", "onResp error: " + errCode);
        }
    }

    /**
     * Requests coming from WeChat are only logged.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        WxEventLogger.logRequest(this, baseReq);
    }
}
