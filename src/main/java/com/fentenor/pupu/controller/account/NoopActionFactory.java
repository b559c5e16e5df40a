package com.fentenor.pupu.controller.account;

/**
 * Returns a new memberless AccountActionJob.ActionResultProvider, which AccountActionJob posts
 * after its check.
 */
public final class NoopActionFactory {

    public static AccountActionJob.ActionResultProvider create() {
        return new NullActionResult();
    }
}
