package com.fentenor.pupu.controller.account;

/**
 * Returns a new memberless PasswordLoginJob.RefreshResultProvider, which PasswordLoginJob posts
 * once the login passes.
 */
public final class NoopUserFactory {

    public static PasswordLoginJob.RefreshResultProvider create() {
        return new NullRefreshResult();
    }
}
