/*
 * Declares two Retrofit calls to the WeChat OAuth endpoints, each delivering its result through a
 * Callback instead of a return value.
 */
package com.fentenor.pupu.api.wechat;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface PUWechatAPIService {

    /**
     * Swaps an authorization code for a token; grant_type is fixed in the path, so only appid,
     * secret and code vary.
     */
    @GET("/sns/oauth2/access_token?grant_type=authorization_code")
    void getAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String authCode,
            Callback<PUWechatAccessTokenResponse> callback);

    /**
     * Needs the access token and openid from getAccessToken, so that call comes first.
     */
    @GET("/sns/userinfo")
    void getUserInfo(@Query("access_token") String token, @Query("openid") String openId,
            Callback<PUWechatUserInfoResponse> callback);
}
