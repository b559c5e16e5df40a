/*
 * Token-exchange reply fields, with errcode and errmsg inherited from BaseWxResponse.
 */
package com.fentenor.pupu.wechat;

public class AccessTokenResponse extends BaseWxResponse {
    public String accessToken;
    public long expiresIn;
    public String refreshToken;
    public String openid;
    public String scope;
}
