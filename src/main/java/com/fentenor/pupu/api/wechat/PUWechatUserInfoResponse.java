/*
 * Holds a WeChat user profile: openid, unionid, nickname, sex as an int, location fields and a
 * head image URL.
 */
package com.fentenor.pupu.api.wechat;

import com.fentenor.pupu.api.base.ApiResult;

public class PUWechatUserInfoResponse extends ApiResult {

    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
}
