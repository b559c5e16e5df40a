/*
 * Holds the WeChat token reply: access and refresh tokens, expiresIn, openid and scope.
 */
package com.fentenor.pupu.api.wechat;

import com.fentenor.pupu.api.base.ApiResult;

public class PUWechatAccessTokenResponse extends ApiResult {

    public String accessToken;
    public long expiresIn;
    public String refreshToken;
    public String openid;
    public String scope;
}
