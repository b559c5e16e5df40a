/*
 * Error fields shared by the token and profile replies. The handlers treat errcode 0 as success.
 */
package com.fentenor.pupu.wechat;

public abstract class BaseWxResponse {
    public int errcode;
    public String errmsg;
}
