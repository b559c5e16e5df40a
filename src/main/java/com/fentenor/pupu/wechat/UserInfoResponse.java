/*
 * Profile fields from the user-info endpoint, passed whole to the account service when errcode is
 * 0.
 */
package com.fentenor.pupu.wechat;

public class UserInfoResponse extends BaseWxResponse {
    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
}
