package com.fentenor.pupu.controller.account;

/**
 * Returns a new memberless SocialLoginJob.ResultProvider, which SocialLoginJob posts once its call
 * passes.
 */
public final class NoopAccountFactory {

    public static SocialLoginJob.ResultProvider create() {
        return new NullResultProvider();
    }
}
