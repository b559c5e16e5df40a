/*
 * Starts WeChat authorization, either to sign in or to bind an account.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;

public interface LoginSender {

    void login(Context context);

    void bindAccount(Context context);

}
