/*
 * Retrofit description of the two OAuth calls. getAccessToken swaps an authorization code for a
 * token, with grant_type fixed in the path. getUserInfo reads the profile for a token and openid.
 * Both paths begin with a slash, so they resolve from the host root and ignore any path in the
 * base URL.
 */
package com.fentenor.pupu.wechat;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeChatApi {

    @GET("/sns/oauth2/access_token?grant_type=authorization_code")
    Call<AccessTokenResponse> getAccessToken(@Query("appid") String appId,
                                             @Query("secret") String secret,
                                             @Query("code") String code);

    @GET("/sns/userinfo")
    Call<UserInfoResponse> getUserInfo(@Query("access_token") String accessToken,
                                       @Query("openid") String openId);
}
