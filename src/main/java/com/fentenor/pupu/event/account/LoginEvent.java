/*
 * Carries a single int account value for a login or registration.
 */
package com.fentenor.pupu.event.account;

/*
 * 登录/注册事件
 */
public class LoginEvent {

    private int mAccount;

    public LoginEvent(int account) {
        mAccount = account;
    }

    public int getAccount() {
        return mAccount;
    }
}
