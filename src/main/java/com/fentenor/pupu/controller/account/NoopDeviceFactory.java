package com.fentenor.pupu.controller.account;

/**
 * Returns a new memberless UserFetchJob.ResultProvider, which UserFetchJob posts once its call
 * passes.
 */
public final class NoopDeviceFactory {

    public static UserFetchJob.ResultProvider create() {
        return new NullTopicResult();
    }
}
