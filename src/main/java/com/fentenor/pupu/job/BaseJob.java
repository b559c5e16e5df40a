package com.fentenor.pupu.job;

/**
 * The base of the old-generation jobs. A job that fails is reported through PUEventFailed, and
 * needAlert() decides whether the screen shows the failure to the user.
 */
public abstract class BaseJob {

    private final boolean needAlert;

    protected BaseJob(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public boolean needAlert() {
        return needAlert;
    }
}
